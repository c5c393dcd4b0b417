// Stand-in for the game engine (no registry serves it): root of the tree shown by the engine; delivers touches to its touch areas.
package org.andengine.entity.scene;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private final CopyOnWriteArrayList<ITouchArea> mTouchAreas = new CopyOnWriteArrayList<ITouchArea>();
	private boolean mLastRegisteredFirst;

	public Scene() {
		super();
	}

	public void registerTouchArea(final ITouchArea pTouchArea) {
		this.mTouchAreas.add(pTouchArea);
	}

	public boolean unregisterTouchArea(final ITouchArea pTouchArea) {
		return this.mTouchAreas.remove(pTouchArea);
	}

	/** The registered touch areas, in registration order (a live, thread-safe list). */
	public List<ITouchArea> getTouchAreas() {
		return this.mTouchAreas;
	}

	/** Touches go to the last registered area first (the one in front). */
	public void setOnAreaTouchTraversalFrontToBack() {
		this.mLastRegisteredFirst = true;
	}

	/** Nothing is drawn, so the background is not kept. */
	public void setBackground(final Background pBackground) {
	}

	/** Back key; game scenes override it. */
	public void back() {
	}

	/**
	 * Offers the touch to the touch areas that contain it (shown or not, as the engine does), first
	 * registered first by default (back to front), last registered first after
	 * setOnAreaTouchTraversalFrontToBack(), until one returns true.
	 */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final float x = pSceneTouchEvent.getX();
		final float y = pSceneTouchEvent.getY();
		final Object[] touchAreas = this.mTouchAreas.toArray();
		for (int i = 0; i < touchAreas.length; i++) {
			final ITouchArea touchArea = (ITouchArea) touchAreas[this.mLastRegisteredFirst ? touchAreas.length - 1 - i : i];
			if (touchArea.contains(x, y)) {
				final float[] local = touchArea.convertSceneToLocalCoordinates(x, y);
				if (touchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1])) {
					return true;
				}
			}
		}
		// Unlike the engine, which then offers an unhandled touch to the scene's touch listener,
		// this stub just returns false.
		return false;
	}
}
