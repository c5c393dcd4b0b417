// Stand-in for the game engine (no registry serves it): a loaded texture pack (its texture and its regions).
package org.andengine.d.a.a.a.a.a;

import org.andengine.opengl.texture.ITexture;

public class b {
	private final ITexture mTexture;
	private final j mTexturePackTextureRegionLibrary;

	public b(final ITexture pTexture, final j pTexturePackTextureRegionLibrary) {
		this.mTexture = pTexture;
		this.mTexturePackTextureRegionLibrary = pTexturePackTextureRegionLibrary;
	}

	public j getTexturePackTextureRegionLibrary() {
		return this.mTexturePackTextureRegionLibrary;
	}

	public void loadTexture() {
		this.mTexture.load();
	}
}
