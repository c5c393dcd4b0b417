/*
 * Callbacks for a press, its release and its movement, each with coordinates.
 */
package org.andengine.entity.layout;

public interface PressListener{
	public void onPressDown(float pX, float pY);

	public void onPressUp(float pX, float pY);

	public void onMove(float pX, float pY);
	
}
