/*
 * Mutable float pair with public fields, at the origin by default.
 */
package org.andengine.entity.layout;

public class Coordinates {
	public float x = 0;
	public float y = 0;

	public Coordinates() {

	}

	public Coordinates(float pX, float pY) {
		this.x = pX;
		this.y = pY;
	}

}
