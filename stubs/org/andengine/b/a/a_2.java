// Stand-in for the game engine (no registry serves it): camera, the visible rectangle in scene coordinates.
package org.andengine.b.a;

public class a_2 {
	private final float mXMin;
	private final float mYMin;
	private final float mXMax;
	private final float mYMax;

	public a_2(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mXMin = pX;
		this.mYMin = pY;
		this.mXMax = pX + pWidth;
		this.mYMax = pY + pHeight;
	}

	public float getXMin() {
		return this.mXMin;
	}

	public float getYMin() {
		return this.mYMin;
	}

	public float getXMax() {
		return this.mXMax;
	}

	public float getYMax() {
		return this.mYMax;
	}

	public float getWidth() {
		return this.mXMax - this.mXMin;
	}

	public float getHeight() {
		return this.mYMax - this.mYMin;
	}
}
