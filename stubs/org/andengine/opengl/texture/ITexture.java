// Stand-in for the game engine (no registry serves it): a texture (size only, nothing is uploaded).
package org.andengine.opengl.texture;

public interface ITexture {
	public int getWidth();

	public int getHeight();

	public void load();
}
