package org.andengine.c.a;

/**
 * Mutable float point.
 */
public class n
{
	public float x = 0;
	public float y = 0;

	// ===========================================================
	// Constructors
	// ===========================================================

	public n()
	{
	}

	public n(float pX, float pY)
	{
		x = pX;
		y = pY;
	}
}
