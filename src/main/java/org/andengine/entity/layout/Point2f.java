/*
 * Mutable float point with public fields. AnchorPoints returns a new one per call, so callers may
 * change it freely.
 */
package org.andengine.entity.layout;

public class Point2f
{
	public float x = 0;
	public float y = 0;

	// ===========================================================
	// Constructors
	// ===========================================================

	public Point2f()
	{
	}

	public Point2f(float pX, float pY)
	{
		x = pX;
		y = pY;
	}
}
