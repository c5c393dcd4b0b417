/*
 * Shows the level-up reward. It reads the player's current level from PlayerData and that level's
 * rewardStars through activity.getExpConf, then builds a 400 x 320 panel. The panel holds a level
 * line at y 60, a reward row at y 140 and a claim button 40 units above the bottom edge. The
 * reward is looked up once and passed to both the row and the RewardButton, so the amount shown
 * and the amount handed to the button are the same. close() posts a DetachTask after the Popup
 * close.
 */
package com.norvavan.popup;

import com.norvavan.common.data.PlayerData;
import com.norvavan.stars.LanguageConfig;
import com.norvavan.stars.MainActivity;

import org.andengine.entity.layout.NinePatchBackground;
import org.andengine.entity.layout.HorizontalRow;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;

/**
 * Level-up dialog: the new player level and its reward stars (ExpConfig), paid out by the
 * RewardButton, which then tells the listener and closes the dialog.
 */
public class ResultDialog extends DialogPopup {

	public ResultDialog(MainActivity activity, Scene scene, float x, float y, DialogListener listener) {
		super(activity, scene, x, y);

		// Set before createPanel and the add methods, which all position against these sizes.
		contentWidth = 400;
		contentHeight = 320;

		// The caller has already raised the level, so this is the new one.
		int level = PlayerData.getInstance(activity).level;
		int reward = activity.getExpConf(level).rewardStars;

		NinePatchBackground background = createPanel();

		addLevelLabel(background, level);
		addRewardRow(background, reward);
		addRewardButton(background, reward, listener);
		attachChild(background);
	}

	private void addLevelLabel(IEntity background, int level) {
		String text = "恭喜升级! LV:" + String.valueOf(level);
		if (LanguageConfig.language == "English") {
			text = "Level up! LV:" + String.valueOf(level);
		}
		// The 32 after the text is the Text's character capacity.
		Text label = new Text(0, 0, activity.getFont(32), text, 32,
				new TextOptions(HorizontalAlign.CENTER), activity.getVertexBufferObjectManager());
		label.setScale(0.8f);
		// Centred across the panel at a fixed y of 60.
		label.setPosition((contentWidth - label.getWidth()) / 2, 60);
		background.attachChild(label);
	}

	private void addRewardRow(IEntity background, int reward) {
		HorizontalRow row = new HorizontalRow(activity.getFont(32), 0, 0, activity.getVertexBufferObjectManager());
		// Both branches build the same three pieces: a word, the star sprite from region 42, and
		// the amount in the colour Color.c. Only the wording differs.
		if (LanguageConfig.language == "English") {
			row.addText("Reward ", Color.WHITE);
			row.addSprite(activity.texturePackStars.get(42));
			row.addText(" " + String.valueOf(reward), Color.c);
		} else {
			row.addText("奖励  ", Color.WHITE);
			row.addSprite(activity.texturePackStars.get(42));
			row.addText(" " + String.valueOf(reward) + "枚", Color.c);
		}
		row.setScale(0.8f);
		// The row is centred using its width, so this must come after all the addText and
		// addSprite calls.
		row.setPosition((contentWidth - row.getWidth()) / 2, 140);
		background.attachChild(row);
	}

	private void addRewardButton(IEntity background, int reward, DialogListener listener) {
		TextureRegion texture = activity.texturePackStars.get(16);
		// Centred across the panel, 40 units above its bottom edge. For example, a 200 x 60
		// texture lands at 100, 220 on the 400 x 320 panel.
		Sprite button = new RewardButton(this, (contentWidth - texture.getWidth()) / 2,
				contentHeight - texture.getHeight() - 40, texture,
				activity.getVertexBufferObjectManager(), reward, listener);
		attachClaimButton(background, button);
	}

	@Override
	protected void close() {
		// The Popup close runs first, then the detach is queued on the update thread.
		super.close();
		activity.runOnUpdateThread(new DetachTask(this));
	}
}
