// Stand-in for the game engine (no registry serves it): bitmap texture atlas (a size; load() registers it).
package org.andengine.opengl.d.a.a;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;

public class a_2 implements ITexture {
	private final TextureManager mTextureManager;
	private final int mWidth;
	private final int mHeight;

	public a_2(final TextureManager pTextureManager, final int pWidth, final int pHeight, final org.andengine.opengl.d.f pTextureOptions) {
		this.mTextureManager = pTextureManager;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	@Override
	public int getWidth() {
		return this.mWidth;
	}

	@Override
	public int getHeight() {
		return this.mHeight;
	}

	@Override
	public void load() {
		this.mTextureManager.loadTexture(this);
	}
}
