/*
 * HUD piece showing the player's level: an icon that can forward presses, a level label and a
 * progress bar for experience within the current level, all built from PlayerData and the
 * activity's experience table. The icon texture depends on the level band, and currentIconIndex
 * records which one is shown. upDate posts LevelHudUpdater, which later refreshes the bar and the
 * label and swaps the icon only when the band has changed.
 */
package com.norvavan.popup;

import com.norvavan.common.data.PlayerData;
import com.norvavan.stars.LanguageConfig;
import com.norvavan.stars.MainActivity;

import org.andengine.entity.layout.PressListener;
import org.andengine.entity.layout.ProgressBar;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegion;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.util.HorizontalAlign;

public class LevelHud extends Entity {
	
	int currentIconIndex = 0;

	/**
	 * These fields are package-visible because LevelHudUpdater reads them and replaces touchArea.
	 */
	ProgressBar levelBar;
	Text levelText;
	Sprite touchArea;
	MainActivity activity;
	PressListener pressListener;

	public LevelHud(MainActivity activity, float x, float y) {
		// With no press listener, the icon still takes touches once registered but passes nothing
		// on.
		this(activity, x, y, null);
	}

	public LevelHud(MainActivity activity, float x, float y, PressListener pressListener) {
		super(x, y);
		this.activity = activity;
		this.pressListener = pressListener;

		// Icon first, then label, then bar: this attach order draws the icon under the other two.
		setupTouchArea(pressListener);
		String levelText = String.valueOf(PlayerData.getInstance(activity.getApplicationContext()).level) + "极";
		if(LanguageConfig.language=="English"){
			levelText = "Lv"+String.valueOf(PlayerData.getInstance(activity.getApplicationContext()).level);
		}
		setupLevelText(15, 15, levelText);

		// The bar's value and range are exp and this level's totalExp, each minus the previous
		// level's totalExp (0 at level 1). Example: level 3 with totals 100 and 250 and exp 160
		// shows 60 of 150.
		float exp = PlayerData.getInstance(activity.getApplicationContext()).exp;
		float currentLevelExp = activity.getExpConf(PlayerData.getInstance(activity.getApplicationContext()).level).totalExp;
		float lastLevelExp = 0;
		if (PlayerData.getInstance(activity.getApplicationContext()).level > 1) {
			lastLevelExp = activity.getExpConf(PlayerData.getInstance(activity.getApplicationContext()).level - 1).totalExp;
		}
		setupLevelBar(0, 55, exp - lastLevelExp, currentLevelExp - lastLevelExp);
	}

	/**
	 * Level bands: below 4 (including 0 or negative) gives 38, 4 to 15 gives 39, 16 to 63 gives
	 * 40, and 64 and up gives 41; level 20 gives 40.
	 */
	final int getLevelTextureIndex() {
		int level = PlayerData.getInstance(activity).level;
		int textureIndex = 38;
		if (level >= 4 && level < 16) {
			textureIndex = 39;
		}
		else if (level >= 16 && level < 64) {
			textureIndex = 40;
		}
		else if (level >= 64) {
			textureIndex = 41;
		}
		return textureIndex;
	}

	private void setupLevelBar(float x, float y, float exp, float totalExp) {
		TexturePackTextureRegion bgRegion = activity.texturePackStars.get(4);
		TexturePackTextureRegion progressRegion = activity.texturePackStars.get(53);
		TexturePackTextureRegion separator = activity.texturePackStars.get(55);

		// Scaled 0.7 in x only, so the bar becomes narrower but keeps its height.
		levelBar = new ProgressBar(activity, x, y, bgRegion, progressRegion, 7, 1);
		levelBar.addLeftSprite(separator, 3, 1, -1);
		levelBar.addRightSprite(separator, 1, 1);
		levelBar.setProgress(exp, totalExp);
		levelBar.setScaleX(0.7f);
		attachChild(levelBar);
	}

	private void setupLevelText(float x, float y, String level) {
		// Room for 10 characters, which every later setText from LevelHudUpdater must fit.
		levelText = new Text(x, y, activity.getFont(32), level, 10, new TextOptions(HorizontalAlign.RIGHT),
						activity.getVertexBufferObjectManager());
		levelText.setScale(0.35f);
		attachChild(levelText);
	}

	/**
	 * Also records the chosen texture index in currentIconIndex, so every rebuild keeps that field
	 * matching the icon on screen.
	 */
	void setupTouchArea(PressListener pressListener) {
		currentIconIndex = getLevelTextureIndex();
		// Registering the icon with a scene is left to the holder of getTouchArea, as
		// LevelHudUpdater does for a replacement.
		TexturePackTextureRegion textureRegion = activity.texturePackStars.get(currentIconIndex);
		touchArea = new LevelTouchArea(this, 0.0F, 0.0F, textureRegion, activity.getVertexBufferObjectManager(),
						pressListener);
		touchArea.setScale(0.9f);
		attachChild(touchArea);
	}

	/**
	 * Returns the current icon; after a band change LevelHudUpdater replaces it, so a reference
	 * kept from an earlier call can go stale.
	 */
	public ITouchArea getTouchArea() {
		return touchArea;
	}

	/**
	 * The refresh happens later on the update thread, not within this call, and PlayerData is read
	 * at that point.
	 */
	public void upDate() {
		activity.runOnUpdateThread(new LevelHudUpdater(this));
	}
}
