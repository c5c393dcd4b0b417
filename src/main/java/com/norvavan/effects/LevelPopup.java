/*
 * Plays level-related effects in an AndEngine scene: a level and target banner, a pass star, a
 * reward readout, tiered celebration stars and a game-over caption. Each show method builds
 * entities, attaches them to the scene and drives them with entity modifiers. The close methods
 * and updateRewardText never touch entities directly. Instead they queue helper Runnables on the
 * activity's update thread, and those read the package-visible fields levelTextGroup, passSprite,
 * rewardTextGroup and rewardPulseModifier. A close or update therefore only has an effect after
 * the matching show has stored its entity in those fields.
 */
package com.norvavan.effects;

import com.norvavan.common.data.PlayerData;
import com.norvavan.stars.LanguageConfig;
import com.norvavan.stars.MainActivity;

import org.andengine.entity.layout.Point2f;
import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;
import org.andengine.util.HorizontalAlign;
import org.andengine.entity.layout.AnchorPoints;
import org.andengine.entity.layout.IntSize;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.texture.region.TextureRegion;

public class LevelPopup {

	/**
	 * Package-visible so StarFadeListener can reach the update thread through it.
	 */
	final MainActivity activity;
	private final Scene scene;
	private TextureRegion starTextureSmall;
	private TextureRegion starTextureMedium;
	private TextureRegion starTextureLarge;
	private TextureRegion starTextureHuge;
	private TextureRegion passStarTexture;

	/**
	 * Set by the show methods and read by the detach and update tasks in this package; each stays
	 * null until its matching show runs.
	 */
	Entity levelTextGroup;
	Sprite passSprite;
	Entity rewardTextGroup;
	ScaleModifier rewardPulseModifier;

	public LevelPopup(MainActivity act, Scene scene) {
		activity = act;
		this.scene = scene;

		// Caches the four tiered star regions and the pass star region from the activity's star
		// texture pack once per popup.
		starTextureSmall = activity.texturePackStars.get(25);
		starTextureMedium = activity.texturePackStars.get(23);
		starTextureLarge = activity.texturePackStars.get(24);
		starTextureHuge = activity.texturePackStars.get(22);
		passStarTexture = activity.texturePackStars.get(59);
	}

	public void closeLeveText() {
		// Nothing is queued before showLeveText has created the group, and the field is not
		// cleared after the detach.
		if (levelTextGroup != null) {
			activity.runOnUpdateThread(new DetachLevelTextTask(this));
		}
	}

	public void closePassLeve() {
		if (passSprite != null) {
			activity.runOnUpdateThread(new DetachPassSpriteTask(this));
		}
	}
	
	public void closeRewardText() {
		// Exceptions while queuing are printed and swallowed, so closing does not pass an error to
		// the caller.
		try {
			if (rewardTextGroup != null) {
				activity.runOnUpdateThread(new DetachRewardTextTask(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void show(final int currentLevel) {

		// Levels up to 5 show nothing. Above that the level picks a tier: 6-7 gives 1, 8-9 gives
		// 2, 10-11 gives 3, and 12 and up gives 4. For example, level 9 uses the medium star.
		if (currentLevel > 5) {
			int tier = 1;
			if (currentLevel > 5 && currentLevel < 8) {
				tier = 1;
			} else if (currentLevel >= 8 && currentLevel < 10) {
				tier = 2;
			} else if (currentLevel >= 10 && currentLevel < 12) {
				tier = 3;
			} else if (currentLevel >= 12) {
				tier = 4;
			}

			// Each tier maps to its own star region, from small through huge.
			TextureRegion starTexture = starTextureSmall;
			if (tier == 1) {
				starTexture = starTextureSmall;
			} else if (tier == 2) {
				starTexture = starTextureMedium;
			} else if (tier == 3) {
				starTexture = starTextureLarge;
			} else if (tier == 4) {
				starTexture = starTextureHuge;
			}

			activity.palySound("cheers.mp3");
			// The origin comes from the center anchor for the star's floored pixel size.
			Point2f orign = AnchorPoints.getCenterPoint(new IntSize((int) Math
					.floor(starTexture.getWidth()), (int) Math.floor(starTexture
					.getHeight())));
			Sprite star1 = new Sprite(orign.x, orign.y,
					starTexture, activity.getVertexBufferObjectManager());

			// Starts ten times larger so the first modifier can shrink it in to normal size.
			star1.setScale(10.0f);
			scene.attachChild(star1);
			activity.palySound("applause.mp3");
			// Sequence: shrink from 10 to 1 in 0.3 s, blink alpha 0 to 1 five times at 0.1 s each,
			// then fade out over 1 s, about 1.8 s in all. StarFadeListener then schedules removal
			// of the sprite.
			SequenceEntityModifier modifierStar1 = new SequenceEntityModifier(new ScaleModifier(
					0.3f, 10.0f, 1.0f, org.andengine.e.h.a.e
							.getInstance()), new LoopEntityModifier(new AlphaModifier(0.1f, 0f, 1.0f), 5),
					new AlphaModifier(1.0f, 1.0f, 0.0f, new StarFadeListener(this, star1),
							org.andengine.e.h.a.d.getInstance()));
			modifierStar1.setAutoUnregisterWhenFinished(true);
			star1.registerEntityModifier(modifierStar1);
		}
	}

	/**
	 * Shows the game-over caption centered, with a spin-and-grow entrance and a 5 s fade. The
	 * caller's listener, if any, is attached to the fade, so it is notified as the fade starts and
	 * ends.
	 */
	public void showGameOver(IEntityModifier.IEntityModifierListener alphaModifierListener) {
		activity.palySound("gameover.mp3");
		try{
		String gameOverText = "游戏结束";
		// The English setting switches the caption from the default text; any other setting keeps
		// the default.
		if (LanguageConfig.language == "English") {
			gameOverText = "Game over";
		}
		Text gameOverTextLabel = new Text(0, 0,
				activity.getFont(48), gameOverText, activity
						.getVertexBufferObjectManager());
		Point2f centerPoint = AnchorPoints.getCenterPoint(null);
		gameOverTextLabel.setScale(1.1f);
		// Offsets by half the unscaled size so the label's center lands on the screen center.
		gameOverTextLabel.setPosition(
				centerPoint.x + gameOverTextLabel.getWidth()
						/ -2, centerPoint.y + gameOverTextLabel.getHeight()
						/ -2);

		// Scale from 0 to 1.1 and a full turn run together over 1.5 s, while the alpha fade runs 5
		// s alongside them. The caption is not detached here.
		final ScaleModifier scaleModifier = new ScaleModifier(1.5f, 0f, 1.1f);
		RotationModifier rotationModifier = new RotationModifier(1.5f, 0f, 360f);
		AlphaModifier alphaModifier = new AlphaModifier(5f, 1.0f, 0.0f, org.andengine.e.h.a.g
				.getInstance());
		if (alphaModifierListener != null) {
			alphaModifier.addModifierListener(alphaModifierListener);
		}

		scaleModifier.setAutoUnregisterWhenFinished(true);
		rotationModifier.setAutoUnregisterWhenFinished(true);

		gameOverTextLabel.registerEntityModifier(scaleModifier);
		gameOverTextLabel.registerEntityModifier(rotationModifier);
		gameOverTextLabel.registerEntityModifier(alphaModifier);

		scene.attachChild(gameOverTextLabel);
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Shows the current level and its target score as a banner that slides in, holds and slides
	 * out. flyInListener, if given, follows the whole sequence.
	 */
	public void showLeveText(IEntityModifier.IEntityModifierListener flyInListener) {
		try {
			final Point2f centerPoint = AnchorPoints
					.getCenterPoint(null);

			levelTextGroup = new Entity(centerPoint.x,
					centerPoint.y);

			// The level comes from stored player data rather than a parameter, and the target
			// comes from the activity's level configuration.
			int currentLevel = PlayerData.getInstance(
					activity.getApplicationContext()).currentLevel;

			String content01 = "关卡:" + String.valueOf(currentLevel);
			String content02 = "目标:"
					+ String.valueOf(activity.getLeveConf(currentLevel).targetScore);
			if (LanguageConfig.language == "English") {
				content01 = "Level:" + String.valueOf(currentLevel);
				content02 = "Target:"
						+ String.valueOf(activity.getLeveConf(currentLevel).targetScore);
			}

			Text levelTextLabel = new Text(0, 0,
					activity.getFont(48), content01,
					new TextOptions(HorizontalAlign.RIGHT), activity
							.getVertexBufferObjectManager());
			// Both labels are shifted left by half their width to center them on the group's
			// origin. The target line sits at half scale, offset 50 on y.
			levelTextLabel
					.setPosition(levelTextLabel.getWidth() / 2 * -1, 0);

			Text targetTextLabel = new Text(0, 50,
					activity.getFont(32), content02,
					new TextOptions(HorizontalAlign.RIGHT), activity
							.getVertexBufferObjectManager());
			targetTextLabel.setScale(0.5f);
			targetTextLabel.setPosition(
					targetTextLabel.getWidth() / 2 * -1, 50);

			levelTextGroup.attachChild(levelTextLabel);
			levelTextGroup.attachChild(targetTextLabel);

			// Slides x from -2.5 times the center to the center in 0.5 s, holds 1.5 s with an
			// alpha that stays at 1, then slides to 2.5 times the center in 0.5 s. With center x
			// 240 that runs -600, 240, then 600, 2.5 s in all.
			SequenceEntityModifier comp = new SequenceEntityModifier(new MoveXModifier(0.5f,
					centerPoint.x * -2.5f, centerPoint.x, org.andengine.e.h.a.b
							.getInstance()), new AlphaModifier(1.5f, 1.0f, 1.0f),
					new MoveXModifier(0.5f, centerPoint.x,
							centerPoint.x * 2.5f, org.andengine.e.h.a.e.getInstance()));

			if (flyInListener != null) {
				comp.addModifierListener(flyInListener);
			}

			comp.setAutoUnregisterWhenFinished(true);
			levelTextGroup.registerEntityModifier(comp);
			scene.attachChild(levelTextGroup);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Drops the pass star in from ten times its size, blinks it, then hands it to
	 * FlyToCornerListener. passSprite keeps the sprite for closePassLeve.
	 */
	public void showPassLeve() {
		Point2f starTextureOrign = AnchorPoints
				.getCenterPoint(new IntSize((int) Math.floor(passStarTexture
						.getWidth()), (int) Math.floor(passStarTexture
						.getHeight())));
		passSprite = new Sprite(starTextureOrign.x, starTextureOrign.y,
				passStarTexture, activity.getVertexBufferObjectManager());

		passSprite.setScale(10.0f);
		scene.attachChild(passSprite);

		activity.palySound("button_start.mp3");
		// Shrinks from 10 to 1 in 0.3 s, then blinks ten times at 0.1 s each, 1.3 s before the
		// corner flight begins.
		SequenceEntityModifier passModfier = new SequenceEntityModifier(
				new ScaleModifier(0.3f, 10.0f, 1.0f),
				new LoopEntityModifier(new AlphaModifier(0.1f, 0f, 1.0f), 10));
		passModfier.addModifierListener(new FlyToCornerListener(this));
		passModfier.setAutoUnregisterWhenFinished(true);
		passSprite.registerEntityModifier(passModfier);
	}
	
	/**
	 * The default reward is stars squared times 10, halved in integer math: 3 stars gives 9*10/2 =
	 * 45, and 1 star gives 5.
	 */
	public void showRemainStars(int stars){
		showRemainStars(stars, stars * stars * 10 / 2);
	}

	/**
	 * Builds the reward group with the score label first and the star count label second;
	 * UpdateRewardTextTask relies on that child order.
	 */
	public void showRemainStars(int stars, int remainScore) {
		Point2f centerPoint = AnchorPoints.getCenterPoint(null);
		rewardTextGroup = new Entity(centerPoint.x, centerPoint.y);

		String content01 = "奖励:" + String.valueOf(remainScore);
		String content02 = "剩余" + String.valueOf(stars) + "个星星";
		if (LanguageConfig.language == "English") {
			content01 = "Reward:" + String.valueOf(remainScore);
			content02 = "Remaining " + String.valueOf(stars) + " star";
		}
		
		// A text capacity of 32 characters leaves room for the score to be rewritten later through
		// setText.
		Text remainScoreTextLabel = new Text(0, 0,
				activity.getFont(48), content01, 32, activity
						.getVertexBufferObjectManager());
		remainScoreTextLabel.setScale(1.2f);
		remainScoreTextLabel.setPosition(
				remainScoreTextLabel.getWidth() / 2 * -1, 0);

		Text remainStarTextLabel = new Text(0, 50,
				activity.getFont(32), content02, 32, activity
						.getVertexBufferObjectManager());
		remainStarTextLabel.setScale(0.5f);
		remainStarTextLabel.setPosition(
				remainStarTextLabel.getWidth() / 2 * -1, 50);

		// The pulse modifier is shared with UpdateRewardTextTask and closeRewardText, and is only
		// created here when none exists yet.
		if (rewardPulseModifier == null) {
			rewardPulseModifier = new ScaleModifier(0.1f, 0.9f, 1.2f, org.andengine.e.h.a.e
					.getInstance());
		}
		rewardPulseModifier.setAutoUnregisterWhenFinished(true);
		remainScoreTextLabel.registerEntityModifier(rewardPulseModifier);

		rewardTextGroup.attachChild(remainScoreTextLabel);
		rewardTextGroup.attachChild(remainStarTextLabel);

		scene.attachChild(rewardTextGroup);
	}

	/**
	 * Queues the label change on the update thread; showRemainStars must have run first for the
	 * task to find the group.
	 */
	public void updateRewardText(int remainScore) {
		activity.runOnUpdateThread(new UpdateRewardTextTask(this, remainScore));
	}

}
