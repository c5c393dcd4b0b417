package com.norvavan.popup;

import com.norvavan.common.data.PlayerData;
import com.norvavan.core.data.DayRewardConfig;
import com.norvavan.stars.LanguageConfig;
import com.norvavan.stars.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.andengine.entity.layout.NinePatchBackground;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.color.Color;

/**
 * Daily sign-in: the seven day cells (days already signed ticked, today's highlighted) and one
 * claim button. Touching the background does not close it.
 */
public class SignInDialog extends DialogPopup {

	private static final int GAP = 10;

	/**
	 * Today's sign-in day. LoginScreen also offers the dialog on day 8 (signInDays 7 is not above
	 * 7): then all seven cells are ticked and DayRewardConfig pays 0 for it.
	 */
	private final int day;

	public SignInDialog(MainActivity activity, Scene scene, float x, float y, DialogListener listener) {
		super(activity, scene, x, y);

		// Fixed for the life of the dialog; claim pays for this day even though it increments
		// signInDays.
		day = PlayerData.getInstance(activity).signInDays + 1;

		TextureRegion cell = activity.texturePackStars.get(3);
		// Four cells in the first row, three in the second, with room for the title and button.
		contentWidth = 4 * cell.getWidth() + 3 * GAP + 60;
		contentHeight = 2 * cell.getHeight() + GAP + 220;

		NinePatchBackground background = createPanel();

		addDayCells(background, cell);
		addClaimButton(background, listener);
		attachChild(background);

		String title = "每日签到";
		if (LanguageConfig.language == "English") {
			title = "Daily Sign-in";
		}
		addTitle(title);
	}

	private void addDayCells(IEntity background, TextureRegion cell) {
		float w = cell.getWidth();
		float h = cell.getHeight();
		for (int d = 1; d <= 7; d++) {
			int row = (d - 1) / 4;
			int col = (d - 1) % 4;
			int inRow = row == 0 ? 4 : 3;
			// Each row is centred on its own. For the 410-wide panel and 80-wide cells, the first
			// row starts at 30 and the second at 75.
			float x = (contentWidth - (inRow * w + (inRow - 1) * GAP)) / 2 + col * (w + GAP);
			float y = 90 + row * (h + GAP);

			DayRewardItem item = new DayRewardItem(activity, x, y, cell, d);
			if (d < day) {
				item.setReceived(true);
			} else if (d == day) {
				item.setTextColor(Color.c, Color.c);
			}
			background.attachChild(item);
		}
	}

	private void addClaimButton(IEntity background, DialogListener listener) {
		TextureRegion texture = activity.texturePackStars.get(16);
		Sprite button = new ClaimButton(this, (contentWidth - texture.getWidth()) / 2,
				contentHeight - texture.getHeight() - 40, texture,
				activity.getVertexBufferObjectManager(), listener);
		attachClaimButton(background, button);
	}

	/**
	 * Gives today's stars and records the day as LoginScreen.checkDailyReward does from day eight
	 * on (daily flag cleared, date, day count), then saves.
	 */
	void claim() {
		PlayerData data = PlayerData.getInstance(activity);
		data.stars += DayRewardConfig.getInstance().getDayReward(day);
		data.dailyRewarded = false;
		// Today's date in the device's default time zone, as yyyy-MM-dd.
		data.lastSignInDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		data.signInDays++;
		// Saved once, after all four fields change.
		data.save();
	}

	@Override
	protected void close() {
		super.close();
		activity.runOnUpdateThread(new PopupDetacher(this));
	}
}
