// Stand-in for the game engine (no registry serves it): stroke font (measured like the plain font; no stroke is drawn).
package org.andengine.opengl.b;

import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.ITexture;

public class h extends a_2 {
	public h(final FontManager pFontManager, final ITexture pTexture, final float pSize) {
		super(pFontManager, pTexture, pSize);
	}
}
