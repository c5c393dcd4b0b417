// Stand-in for the game engine (no registry serves it): keeps the textures that were loaded.
package org.andengine.opengl.texture;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class TextureManager {
	private final Set<ITexture> mTexturesLoaded = new CopyOnWriteArraySet<ITexture>();

	public TextureManager() {
	}

	public boolean loadTexture(final ITexture pTexture) {
		return this.mTexturesLoaded.add(pTexture);
	}
}
