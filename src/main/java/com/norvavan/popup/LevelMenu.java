/*
 * Builds the level popup: a nine-patch panel holding a row of level icons, a picture with hour
 * labels and a daily badge, a caption image and a close button, plus a title plate above the
 * panel. The panel is built before the title so the title draws over it. The icon row shows the
 * player's level from PlayerData as counts of icons worth 64, 16, 4 and 1. Closing posts a
 * LevelDetacher to the update thread.
 */
package com.norvavan.popup;

import android.text.format.Time;

import com.norvavan.common.data.PlayerData;
import com.norvavan.stars.LanguageConfig;
import com.norvavan.stars.MainActivity;

import org.andengine.entity.IEntity;
import org.andengine.entity.layout.AnchorPoints;
import org.andengine.entity.layout.HorizontalRow;
import org.andengine.entity.layout.IntSize;
import org.andengine.entity.layout.NinePatchBackground;
import org.andengine.entity.layout.Point2f;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;

public class LevelMenu extends Popup {

	// =================================================================================
	// fields
	// =================================================================================
	private int width = 420;

	private int height = 600;

	public LevelMenu(MainActivity ctx, Scene scene, float width,
			float height, DialogListener listener) {
		super(ctx, scene, width, height, true, false);

		buildLevelView(listener);
		buildTitle();

	}

	// =================================================================================
	// private construction logic
	// =================================================================================

	private void buildLevelView(DialogListener listener) {
		TextureRegion texture = (TextureRegion) activity
				.getTexture("bk_image_2.png");

		IntSize myDimension = new IntSize(width, height);

		Point2f position = AnchorPoints.getCenterPoint(myDimension);

		NinePatchBackground background = new NinePatchBackground(activity,
				position.x, position.y, width, height);
		background.create(texture, 55, 55, 55, 55);

		addLevelInfo(background);
		// The panel size is passed in explicitly, and the method's parameters shadow these fields;
		// here they carry the same 420 by 600 values.
		addLevelImage(background, width, height);
		addCloseButton(background, listener);

		this.attachChild(background);
	}

	private void addLevelInfo(IEntity background) {

		int level = PlayerData.getInstance(activity).level;

		TexturePackTextureRegion textureLevel1 = activity.texturePackStars
				.get(38);

		TexturePackTextureRegion textureLevel4 = activity.texturePackStars
				.get(39);

		TexturePackTextureRegion textureLevel16 = activity.texturePackStars
				.get(40);

		TexturePackTextureRegion textureLevel64 = activity.texturePackStars
				.get(41);

		// The two trailing spaces separate the level text from the first icon in the row.
		String OneLabel = "LV:" + String.valueOf(PlayerData.getInstance(activity).level) + "  ";

		float offsetX = 0f;
		float offsetY = 20f;

		HorizontalRow levelInfoHRow = new HorizontalRow(
				activity.getFont(32), offsetX, offsetY,
				activity.getVertexBufferObjectManager());

		levelInfoHRow.addText(OneLabel);

		// A level of 0 or below adds no icons, leaving only the text.
		if (level < 4) {

			for (int i = 0; i < level; i += 1) {

				levelInfoHRow.addSprite(textureLevel1);
			}

		} else if (level >= 4 && level < 16) {

			// Example: level 11 gives 11 / 4 = 2 four-icons and 11 % 4 = 3 one-icons.
			int levelTemp = level / 4;
			int levelTemp1 = level % 4;

			for (int i = 0; i < levelTemp; i += 1) {

				levelInfoHRow.addSprite(textureLevel4);

			}

			for (int i = 0; i < levelTemp1; i += 1) {

				levelInfoHRow.addSprite(textureLevel1);

			}

		} else if (level >= 16 && level < 64) {

			// Example: level 45 gives 45 / 16 = 2 sixteen-icons, then 45 % 16 / 4 = 13 / 4 = 3
			// four-icons, then 45 % 16 % 4 = 1 one-icon.
			int levelTemp1 = level / 16;
			int levelTemp2 = level % 16 / 4;
			int levelTemp3 = level % 16 % 4;

			for (int i = 0; i < levelTemp1; i += 1) {

				levelInfoHRow.addSprite(textureLevel16);

			}

			for (int i = 0; i < levelTemp2; i += 1) {

				levelInfoHRow.addSprite(textureLevel4);

			}

			for (int i = 0; i < levelTemp3; i += 1) {

				levelInfoHRow.addSprite(textureLevel1);

			}

		} else {
			// From 64 upward only whole 64-icons are drawn and the remainder is not shown; level
			// 100 shows one icon and level 130 shows two.
			int levelTemp = level / 64;

			for (int i = 0; i < levelTemp; i += 1) {

				levelInfoHRow.addSprite(textureLevel64);

			}
		}

		levelInfoHRow.setScale(0.8f);

		// Centres the row using its unscaled width, which works because scaling happens about the
		// centre; the row sits 70 pixels below the panel top.
		offsetX = (width - levelInfoHRow.getWidth()) / 2;
		offsetY = 70;

		levelInfoHRow.setPosition(offsetX, offsetY);

		background.attachChild(levelInfoHRow);

	}

	private void addLevelImage(IEntity background, float width, float height) {

		TextureRegion levelBG = (TextureRegion) activity
				.getTexture("bg_level2.png");

		float offsetX = (width - levelBG.getWidth()) / 2;
		float offsetY = 100f;

		Sprite levelBGSlite = new Sprite(offsetX, offsetY, levelBG,
				activity.getVertexBufferObjectManager());

		// Labels and badge become children of the picture, so the 0.8 scale applied next shrinks
		// them with it.
		addTimeLabels(levelBGSlite);

		addLevelBadge(levelBGSlite);

		levelBGSlite.setScale(0.8f);

		TextureRegion leveltextTag = (TextureRegion) activity
				.getTexture("text_level12.png");

		// y is the unscaled picture height plus 80. That is 20 pixels above where the unscaled
		// picture, placed at y 100, would end. After the 0.8 scale about its centre, a 200-high
		// picture ends at 280, exactly where the caption starts.
		offsetX = (width - levelBG.getWidth()) / 2 + 10;
		offsetY = levelBG.getHeight() + 80;

		Sprite levelTextTagSlite = new Sprite(offsetX, offsetY, leveltextTag,
				activity.getVertexBufferObjectManager());

		levelTextTagSlite.setScale(0.8f);

		background.attachChild(levelBGSlite);
		background.attachChild(levelTextTagSlite);

	}

	private void addCloseButton(IEntity background, DialogListener listener) {
		TexturePackTextureRegion buttonTexture = activity.texturePackStars.get(26);
		// Centres the button and keeps its bottom 30 pixels above the panel bottom, measured with
		// the unscaled texture size.
		float offsetX = (width - buttonTexture
				.getWidth()) / 2;
		float offsetY = height - buttonTexture.getHeight() - 30;

		Sprite closeButton = new CloseButton(this, offsetX,
				offsetY, buttonTexture,
				activity.getVertexBufferObjectManager(), listener);

		// create CloseButton icon
		TexturePackTextureRegion iconTexture = activity.texturePackStars.get(71);
		// The icon is centred in the button's own coordinates, so it moves and scales with the
		// button.
		offsetX = (closeButton.getWidth() - iconTexture.getWidth()) / 2;
		offsetY = (closeButton.getHeight() - iconTexture.getHeight()) / 2;

		Sprite closeIcon = new Sprite(offsetX, offsetY, iconTexture,
				activity.getVertexBufferObjectManager());

		closeButton.attachChild(closeIcon);
		closeButton.setScale(0.7f);

		background.attachChild(closeButton);

		this.addTouchArea(closeButton);
	}

	// =================================================================================
	// private construction utils
	// =================================================================================

	private void addTimeLabels(Sprite levelBGSlite) {

		float offsetX, offsetY;

		Text AM9 = new Text(0, 0, activity
				.getFont(32), "9", 16,
				new TextOptions(HorizontalAlign.CENTER),
				activity.getVertexBufferObjectManager());

		AM9.setColor(Color.GRAY);

		// Each label is placed at a fixed offset from the picture's horizontal centre (+50, -40,
		// +90) and at a fixed height.
		offsetX = (levelBGSlite.getWidth() - AM9.getWidth()) / 2 + 50;
		offsetY = 15;
		AM9.setPosition(offsetX, offsetY);

		levelBGSlite.attachChild(AM9);

		Text PM4 = new Text(0, 0, activity
				.getFont(32), "4", 16,
				new TextOptions(HorizontalAlign.CENTER),
				activity.getVertexBufferObjectManager());

		PM4.setScale(0.9f);

		offsetX = (levelBGSlite.getWidth() - PM4.getWidth()) / 2 - 40;
		offsetY = 83;
		PM4.setPosition(offsetX, offsetY);

		levelBGSlite.attachChild(PM4);

		Text PM0 = new Text(0, 0, activity
				.getFont(32), "+0", 16,
				new TextOptions(HorizontalAlign.CENTER),
				activity.getVertexBufferObjectManager());

		PM0.setScale(0.9f);

		offsetX = (levelBGSlite.getWidth() - PM0.getWidth()) / 2 + 90;
		offsetY = 83;
		PM0.setPosition(offsetX, offsetY);

		levelBGSlite.attachChild(PM0);

		Time now = new Time();
		now.setToNow();

		// Counts from the current hour to the end of the day: at 15:40 now.hour is 15 and the
		// label shows 9, at 00:10 it shows 24, and it never shows 0 because hour is at most 23.
		int hours = 24 - now.hour;
		
		String text = String.valueOf(hours) + "小时";
		if(LanguageConfig.language == "English"){
			text = String.valueOf(hours) + "Hours";
		}
		
		Text hoursLabel = new Text(0, 0, activity
				.getFont(32), text, 16,
				new TextOptions(HorizontalAlign.CENTER),
				activity.getVertexBufferObjectManager());

		hoursLabel.setScale(0.5f);

		offsetX = (levelBGSlite.getWidth() - hoursLabel.getWidth()) / 2 + 50;
		offsetY = 145;
		hoursLabel.setPosition(offsetX, offsetY);

		levelBGSlite.attachChild(hoursLabel);

	}

	private void addLevelBadge(Sprite levelBGSlite) {

		// dailyRewarded picks region 17 when true and 18 when false; it is read only while
		// building, so a change while the popup is open is not shown.
		boolean starFilled = PlayerData.getInstance(activity).dailyRewarded;

		int index = 17;
		if (!starFilled) {
			index = 18;
		}

		TexturePackTextureRegion levelBadgeRegion = activity.texturePackStars
				.get(index);

		// The badge sits 20 pixels in from the picture's right edge, centred vertically on it.
		float offsetX = levelBGSlite.getWidth()
				- levelBadgeRegion.getWidth() - 20;

		float offsetY = (levelBGSlite.getHeight() - levelBadgeRegion
				.getHeight()) / 2;

		Sprite imageBadgeSilte = new Sprite(offsetX, offsetY, levelBadgeRegion,
				activity.getVertexBufferObjectManager());

		levelBGSlite.attachChild(imageBadgeSilte);

	}

	private void buildTitle() {

		TextureRegion texture = (TextureRegion) activity
				.getTexture("title_image.png");

		float offsetX = (MainActivity.cameraWidth - 200) / 2;
		// The plate's y is the panel's top edge with no extra lift; a camera 800 high gives (800 -
		// 600) / 2 = 100.
		float offsetY = (MainActivity.cameraHeight - height) / 2;

		NinePatchBackground background = new NinePatchBackground(activity,
				offsetX, offsetY, 200, 57);

		background.create(texture, 25, 20, 25, 20);

		TexturePackTextureRegion textRegion = activity.texturePackStars.get(72);

		offsetX = (200 - textRegion.getWidth()) / 2;
		offsetY = (texture.getHeight() - textRegion.getHeight()) / 2;

		Sprite levelTextSlite = new Sprite(offsetX, offsetY, textRegion,
				activity.getVertexBufferObjectManager());

		background.attachChild(levelTextSlite);

		background.setScaleY(0.9f);

		this.attachChild(background);
	}

	@Override
	protected void close() {
		super.close();
		// Detaching is deferred to the update thread so the menu is not removed while the engine
		// is iterating it.
		activity.runOnUpdateThread(new LevelDetacher(this));
	}
}
