// Stand-in for the game engine (no registry serves it): stroke font (measured like the plain font; no stroke is drawn).
package org.andengine.opengl.font;

import org.andengine.opengl.texture.ITexture;

public class StrokeFont extends Font {
	public StrokeFont(final FontManager pFontManager, final ITexture pTexture, final float pSize) {
		super(pFontManager, pTexture, pSize);
	}
}
