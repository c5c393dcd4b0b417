/*
 * Mutable integer width and height with public fields and getters, 0 by 0 by default. AnchorPoints
 * and GridLayout read it as child and cell sizes.
 */
package org.andengine.entity.layout;

public class IntSize
{
	public int width = 0;
	public int height = 0;

	// ===========================================================
	// Constructors
	// ===========================================================

	public IntSize()
	{

	}

	public IntSize(int pWidth, int pHeight)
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
