package org.andengine.c.a;

/**
 * Mutable integer width and height pair.
 */
public class h
{
	public int width = 0;
	public int height = 0;

	// ===========================================================
	// Constructors
	// ===========================================================

	public h()
	{

	}

	public h(int pWidth, int pHeight)
	{
		width = pWidth;
		height = pHeight;
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	public int getHeight()
	{
		return height;
	}

	public int getWidth()
	{
		return width;
	}
}
