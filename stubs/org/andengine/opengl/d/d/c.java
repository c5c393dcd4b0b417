// Stand-in for the game engine (no registry serves it): tiled texture region interface; width/height are those of the first tile.
package org.andengine.opengl.d.d;

import org.andengine.opengl.texture.region.ITextureRegion;

public interface c extends ITextureRegion {
	public int getTileCount();
}
