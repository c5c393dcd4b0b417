/*
 * HUD piece showing the player's star count as an icon and a right-aligned number. The constructor
 * builds both and posts an update through setStarNumber. Every change of the number goes through
 * StarCounterUpdater on the update thread, which rewrites the text and shifts it from textX.
 */
package com.norvavan.popup;

import com.norvavan.common.data.PlayerData;
import com.norvavan.stars.MainActivity;

import org.andengine.entity.layout.PressListener;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegion;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;

public class StarCounter extends Entity {
	private Sprite touchArea;
	private MainActivity activity;
	private Scene scene;
	Text starText;
	/**
	 * Base x from which StarCounterUpdater shifts the text on each update to right-align it.
	 */
	float textX;

	public StarCounter(MainActivity activity, float x, float y) {
		// No scene or listener, so the icon is never registered as a touch area.
		this(activity, x, y, null, null);
	}

	public StarCounter(MainActivity activity, float x, float y, Scene scene,
			PressListener pressListener) {
		super(x, y);
		this.activity = activity;
		// scene must be set before setupTouchArea, which registers the icon only when both scene
		// and listener are non-null.
		this.scene = scene;

		setupTouchArea(pressListener);

		textX = 60;
		setupText(String.valueOf(PlayerData.getInstance(activity
				.getApplicationContext()).stars), textX, 17);
		// The text starts at textX; this posts the update that moves it to its aligned position.
		upDateNumber();
	}

	private void setupText(String text, float textX, float textY) {
		// Room for 6 characters, which every later setText must fit.
		this.starText = new Text(textX, textY, this.activity.getDefaultFont(),
				text, 6, new TextOptions(HorizontalAlign.RIGHT),
				this.activity.getVertexBufferObjectManager());
		this.starText.setColor(Color.c);
		this.starText.setScale(0.85F);
		attachChild(this.starText);
	}

	private void setupTouchArea(PressListener pressListener) {
		TexturePackTextureRegion textureRegion = this.activity.texturePackStars.get(57);
		this.touchArea = new StarCounterTouchArea(this, 0.0F, 0.0F, textureRegion, this.activity
						.getVertexBufferObjectManager(), pressListener);
		attachChild(this.touchArea);
		if ((this.scene != null) && (pressListener != null)) {
			this.scene.registerTouchArea(this.touchArea);
		}
	}

	public ITouchArea getTouchArea() {
		return this.touchArea;
	}

	/**
	 * Does nothing without an activity; the new count shows only once the posted runnable runs,
	 * and a failure to post is printed and dropped.
	 */
	public void setStarNumber(int starNumber) {
		if (this.activity != null) {
			try {
				this.activity.runOnUpdateThread(new StarCounterUpdater(this, starNumber));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void upDateNumber() {
		setStarNumber(PlayerData.getInstance(this.activity
				.getApplicationContext()).stars);
	}
}
