// Stand-in for the game engine (no registry serves it): font with a fixed metric of its size (no glyphs are made).
package org.andengine.opengl.font;

import org.andengine.opengl.texture.ITexture;

public class Font implements IFont {
	private final FontManager mFontManager;
	private final ITexture mTexture;
	private final float mSize;

	public Font(final FontManager pFontManager, final ITexture pTexture, final float pSize) {
		this.mFontManager = pFontManager;
		this.mTexture = pTexture;
		this.mSize = pSize;
	}

	@Override
	public float getLineHeight() {
		// Fixed 1.2 ratio; the engine reads typeface font metrics.
		return 1.2f * this.mSize;
	}

	/** A wide glyph (CJK, full-width forms) is as wide as the size, any other 0.6 of it. */
	@Override
	public float measureText(final CharSequence pText) {
		float width = 0;
		for (int i = 0; i < pText.length(); i++) {
			final char ch = pText.charAt(i);
			width += (ch >= '\u2e80') ? this.mSize : 0.6f * this.mSize;
		}
		return width;
	}

	public void load() {
		this.mTexture.load();
		this.mFontManager.loadFont(this);
	}
}
