// Stand-in for the game engine (no registry serves it): bitmap texture atlas (load() registers it; its size is not kept).
package org.andengine.opengl.d.a.a;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;

public class a_2 implements ITexture {
	private final TextureManager mTextureManager;

	public a_2(final TextureManager pTextureManager, final int pWidth, final int pHeight, final org.andengine.opengl.d.f pTextureOptions) {
		this.mTextureManager = pTextureManager;
	}

	@Override
	public void load() {
		this.mTextureManager.loadTexture(this);
	}
}
