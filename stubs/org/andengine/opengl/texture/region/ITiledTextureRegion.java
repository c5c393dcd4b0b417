// Stand-in for the game engine (no registry serves it): tiled texture region interface; width/height are those of the first tile.
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
	public int getTileCount();
}
