/*
 * Base class for popups: an entity that keeps its own list of the touch areas it registers on a
 * scene, so close can unregister them all. When modal, a half-transparent black rectangle the size
 * of the camera is attached first and registered, catching touches behind the content and closing
 * the popup on a tap when asked to.
 */
package com.norvavan.popup;

import com.norvavan.stars.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;

public class Popup extends Entity {

	protected Scene scene;
	protected MainActivity activity;
	protected List<ITouchArea> touchAreas;
	protected float contentWidth;
	protected float contentHeight;

	public Popup(MainActivity activity, Scene scene, float x, float y,
			boolean modal, boolean closeOnBgTouch) {
		super(x, y);
		this.activity = activity;
		this.scene = scene;
		touchAreas = new ArrayList<ITouchArea>();

		if (modal) {
			addBackground(closeOnBgTouch);
		}
	}

	/**
	 * Register popup touch areas here and not on the scene directly, because close only removes
	 * areas that are in this list.
	 */
	protected void addTouchArea(ITouchArea touchArea) {
		touchAreas.add(touchArea);
		scene.registerTouchArea(touchArea);
	}

	protected void addBackground(boolean closeOnBgTouch) {
		try {
			Rectangle bg = new BackgroundCloseArea(this, 0, 0,
					MainActivity.cameraWidth, MainActivity.cameraHeight,
					activity.getVertexBufferObjectManager(), closeOnBgTouch);
			bg.setColor(0, 0, 0, 0.5f);
			attachChild(bg);
			addTouchArea(bg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only unregisters the areas and empties the list; detaching the entity is left to subclasses
	 * such as GiftPopup.
	 */
	protected void close() {
		if (touchAreas != null) {
			for (ITouchArea touchArea : touchAreas) {
				scene.unregisterTouchArea(touchArea);
			}
		}
		touchAreas.clear();
	}
}
