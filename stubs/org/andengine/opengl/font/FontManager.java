// Stand-in for the game engine (no registry serves it): keeps the fonts that were loaded.
package org.andengine.opengl.font;

import org.andengine.opengl.b.f;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class FontManager {
	private final Set<f> mFontsManaged = new CopyOnWriteArraySet<f>();

	public FontManager() {
	}

	public void loadFont(final f pFont) {
		this.mFontsManaged.add(pFont);
	}
}
