package org.andengine.c.a;

/**
 * Touch callbacks with the press or move position.
 */
public interface c{
	public void onPressDown(float pX, float pY);

	public void onPressUp(float pX, float pY);

	public void onMove(float pX, float pY);
	
}
