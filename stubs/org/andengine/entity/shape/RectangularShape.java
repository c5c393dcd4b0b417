// Stand-in for the game engine (no registry serves it): entity with a width and height that can be a touch area.
package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;

public abstract class RectangularShape extends Entity implements ITouchArea {
	protected float mWidth;
	protected float mHeight;

	public RectangularShape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	/** Unscaled width. */
	public float getWidth() {
		return this.mWidth;
	}

	/** Unscaled height. */
	public float getHeight() {
		return this.mHeight;
	}

	@Override
	protected float getCenterX() {
		return this.mWidth * 0.5f;
	}

	@Override
	protected float getCenterY() {
		return this.mHeight * 0.5f;
	}

	/** True when the scene point falls inside the (scaled, rotated) rectangle. */
	@Override
	public boolean contains(final float pX, final float pY) {
		final float[] local = this.convertSceneToLocalCoordinates(pX, pY);
		return local[0] >= 0 && local[0] < this.mWidth && local[1] >= 0 && local[1] < this.mHeight;
	}

	/** Default: the touch is not handled. */
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}
}
