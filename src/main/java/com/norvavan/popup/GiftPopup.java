/*
 * Modal gift offer shown over a ScreenMain. A background image scaled to the camera width carries
 * two lines of text, one of them giving the screen's continue price in stars, and is joined by a
 * star icon, a close button and a pulsing confirm button. The dimming background blocks touches
 * without closing on them. Both buttons are registered through addTouchArea, so close can
 * unregister them before the popup is detached on the update thread; spendStars is the charge
 * GiftConfirmTouchArea applies when the player has enough stars.
 */
package com.norvavan.popup;

import com.norvavan.common.data.PlayerData;
import com.norvavan.stars.LanguageConfig;
import com.norvavan.stars.MainActivity;
import com.norvavan.stars.screens.ScreenMain;

import org.andengine.entity.layout.AnchorPoints;
import org.andengine.entity.layout.IntSize;
import org.andengine.entity.layout.HorizontalRow;
import org.andengine.entity.layout.Point2f;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegion;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;
import org.andengine.opengl.texture.region.ITextureRegion;

public class GiftPopup extends Popup {
	/**
	 * Starts at 0 and is set once in the constructor before any sprite needs it; top-level sprites
	 * and the confirm button's pulse all use it.
	 */
	private float scale = 0.0F;

	/**
	 * Same object as the scene passed to Popup, kept with its ScreenMain type for the expense
	 * query and for the buttons and listeners that reach it through the popup.
	 */
	ScreenMain screen;

	public GiftPopup(MainActivity activity, ScreenMain scene, float x, float y, DialogListener listener) {
		// modal true adds the dimming background; closeOnBgTouch false keeps a tap on it from
		// closing the popup.
		super(activity, scene, x, y, true, false);
		this.screen = scene;

		ITextureRegion textureRegion = activity.getTexture("bg_gift.png");

		this.contentWidth = textureRegion.getWidth();
		this.contentHeight = textureRegion.getHeight();
		
		// Fits the image's width to the camera, so contentWidth must be set first; a camera 480
		// wide and an image 600 wide give 0.8.
		this.scale = MainActivity.cameraWidth / this.contentWidth;

		// Centre point for a sprite of the image's size; the star icon and both buttons use the
		// same helper, with offsets from that point.
		Point2f center = AnchorPoints.getCenterPoint(new IntSize((int) this.contentWidth, (int) this.contentHeight));
		Sprite bg = new Sprite(center.x, center.y, textureRegion,
				activity.getVertexBufferObjectManager());

		String str1 = "本次剩余分数奖励总额将提高至" ;
		String str2 = "2500";
		String str3 = "分哦!";
		if(LanguageConfig.language=="English"){
			str1 = "The remaining total scores will increase to " ;
			str2 = "2500";
			str3 = "points!";
		}
		// Three pieces in one row, the middle one, the number, in Color.c.
		HorizontalRow scoreText = new HorizontalRow(activity.getFont(32), 0, 0, activity.getVertexBufferObjectManager());
		scoreText.addText(str1, Color.WHITE);
		scoreText.addText(str2, Color.c);
		scoreText.addText(str3, Color.WHITE);
		scoreText.setScale(0.5f);
		// The row is drawn at half scale, so centring subtracts half its measured width: an image
		// 600 wide and a row 400 wide give x = (600 - 200) / 2 = 200.
		scoreText.setPosition((textureRegion.getWidth() - scoreText.getWidth() * 0.5f) / 2, 100);

		// Texts are children of bg, so their positions are in the unscaled image's coordinates and
		// they scale along with bg.
		bg.attachChild(scoreText);

		String str = "挑战一次需要"+String.valueOf(this.screen.getExpenseContinuePlay())+"枚幸运星!";
		if(LanguageConfig.language=="English"){
			str = "Spend "+String.valueOf(this.screen.getExpenseContinuePlay())+" on challenge again";
		}
		Text text = new Text(0, 60, activity.getFont(32), str,
			new TextOptions(HorizontalAlign.CENTER), activity.getVertexBufferObjectManager());
		text.setScale(0.5f);
		text.setPosition((textureRegion.getWidth() - text.getWidth()) / 2, textureRegion.getHeight() - 200);
		bg.attachChild(text);

		bg.setScale(this.scale);
		attachChild(bg);
		
		// Language-dependent picture, added only outside English, shifted 235 units in y from its
		// centre point and scaled like the background.
		if(LanguageConfig.language!="English"){
		TexturePackTextureRegion texture = activity.texturePackStars.get(5);
		Point2f center5 = AnchorPoints.getCenterPoint(new IntSize((int) texture.getWidth(), (int) texture.getHeight()));
		Sprite tp = new Sprite(center5.x, center5.y - 235, texture, activity.getVertexBufferObjectManager());
		tp.setScale(this.scale);
		attachChild(tp);
		}

		// Buttons are attached after the background and texts, so they draw above them, and their
		// touch areas join the list that close unregisters.
		addStarIcon();

		addCloseButton(listener);
		addConfirmButton(listener);
	}

	private void addStarIcon() {
		ITextureRegion textureRegion = activity.getTexture("star_4.png");
		Point2f center = AnchorPoints.getCenterPoint(new IntSize((int) textureRegion.getWidth(), (int) textureRegion.getHeight()));
		Sprite star = new Sprite(center.x, center.y - 20, textureRegion, activity.getVertexBufferObjectManager());
		star.setScale(this.scale);

		attachChild(star);
	}
	
	/**
	 * The caller must have checked stars >= expense, since this subtracts without a check; the new
	 * balance is saved before the toast is shown.
	 */
	void spendStars(int expense) {
		PlayerData.getInstance(this.activity).stars -= expense;
		PlayerData.getInstance(this.activity).save();
		String str = "你花费了" + String.valueOf(expense) + "个星星";
		if(LanguageConfig.language=="English"){
			str =  "You spend " + String.valueOf(expense) + " lucky stars";
		}
		activity.showToast(str);
	}

	/**
	 * The label is a child of the button and centred across it, so it moves and scales with the
	 * button. The button gets no fixed scale; the loop sets it, growing from 0.8 of scale to scale
	 * over 0.3 seconds and shrinking back, over and over.
	 */
	private void addConfirmButton(final DialogListener listener) {
		TexturePackTextureRegion texture = this.activity.texturePackStars.get(26);
		TexturePackTextureRegion t = this.activity.texturePackStars.get(70);

		Point2f center = AnchorPoints.getCenterPoint(new IntSize((int) texture.getWidth(), (int) texture.getHeight()));

		Sprite bg = new GiftConfirmTouchArea(this, center.x, center.y + 180, texture,
						this.activity.getVertexBufferObjectManager(), listener);

		// A button 200 wide and a label 120 wide give x = 40.
		float x = (texture.getWidth() - t.getWidth()) / 2;
		Sprite tp = new Sprite(x, 18, t, this.activity.getVertexBufferObjectManager());

		bg.attachChild(tp);

		org.andengine.e.h.a.e easeFunction = org.andengine.e.h.a.e.getInstance();

		ScaleModifier m1 = new ScaleModifier(0.3f, 0.8f * this.scale, this.scale, easeFunction);
		ScaleModifier m2 = new ScaleModifier(0.3f, this.scale, 0.8f * this.scale, easeFunction);

		SequenceEntityModifier m = new SequenceEntityModifier(m1, m2);

		LoopEntityModifier b = new LoopEntityModifier(m);
		b.setAutoUnregisterWhenFinished(true);

		bg.registerEntityModifier(b);

		attachChild(bg);
		addTouchArea(bg);
	}

	/**
	 * Placed from the right-centre point of its own texture size, 200 units off in y, and scaled
	 * like the background.
	 */
	private void addCloseButton(final DialogListener listener) {
		TexturePackTextureRegion texture = this.activity.texturePackStars.get(56);
		Point2f right = AnchorPoints.getRightCenterPoint(new IntSize((int) texture.getWidth(), (int) texture.getHeight()));

		Sprite close = new GiftCloseTouchArea(this, right.x, right.y - 200, texture, this.activity.getVertexBufferObjectManager(), listener);
		close.setScale(this.scale);

		attachChild(close);
		addTouchArea(close);
	}

	/**
	 * Touch areas are unregistered at once so no further taps reach the popup; detaching waits for
	 * the update thread through GiftDetacher.
	 */
	protected void close() {
		super.close();
		this.activity.runOnUpdateThread(new GiftDetacher(this));
	}
}
