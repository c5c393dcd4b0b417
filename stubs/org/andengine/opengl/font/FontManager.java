// Stand-in for the game engine (no registry serves it): keeps the fonts that were loaded.
package org.andengine.opengl.font;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class FontManager {
	private final Set<IFont> mFontsManaged = new CopyOnWriteArraySet<IFont>();

	public FontManager() {
	}

	public void loadFont(final IFont pFont) {
		this.mFontsManaged.add(pFont);
	}
}
