// Stand-in for the game engine (no registry serves it): the regions of a texture pack by id.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import java.util.HashMap;

public class TexturePackTextureRegionLibrary {
	private final HashMap<Integer, TexturePackTextureRegion> mIDMapping = new HashMap<Integer, TexturePackTextureRegion>();

	public void put(final TexturePackTextureRegion pTexturePackTextureRegion) {
		this.mIDMapping.put(pTexturePackTextureRegion.getId(), pTexturePackTextureRegion);
	}

	/** null for an id the pack does not hold. */
	public TexturePackTextureRegion get(final int pID) {
		return this.mIDMapping.get(pID);
	}
}
