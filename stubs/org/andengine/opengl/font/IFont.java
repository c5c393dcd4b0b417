// Stand-in for the game engine (no registry serves it): font interface (text metrics only; nothing is drawn).
package org.andengine.opengl.font;

public interface IFont {
	public float getLineHeight();

	/** Width in pixels of one line of text. */
	public float measureText(final CharSequence pText);
}
