// Stand-in for the game engine (no registry serves it): tiled texture region interface; width/height are those of the current tile.
package org.andengine.opengl.d.d;

import org.andengine.opengl.texture.region.ITextureRegion;

public interface c extends ITextureRegion {
	public int getTileCount();

	public int getCurrentTileIndex();

	public void setCurrentTileIndex(final int pCurrentTileIndex);

	public ITextureRegion getTextureRegion(final int pTileIndex);
}
