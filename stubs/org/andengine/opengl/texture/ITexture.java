// Stand-in for the game engine (no registry serves it): a texture (nothing is uploaded; load() registers it with the texture manager).
package org.andengine.opengl.texture;

public interface ITexture {
	public void load();
}
