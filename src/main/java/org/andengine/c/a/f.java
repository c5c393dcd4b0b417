package org.andengine.c.a;

/**
 * Mutable pair of float coordinates.
 */
public class f {
	public float x = 0;
	public float y = 0;

	public f() {

	}

	public f(float pX, float pY) {
		this.x = pX;
		this.y = pY;
	}

}
