/*
 * Animated sprite whose frames may be given as separate texture regions. The varargs constructor
 * wraps pTileRegions in a TiledTextureRegion on the texture of pTextureRegion. That region is used
 * only for its texture and is not itself a frame, so every tile region must belong to the same
 * texture.
 */
package org.andengine.entity.layout;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class MultiRegionAnimatedSprite extends AnimatedSprite
{

    // ===========================================================
    // Constructors
    // ===========================================================

    public MultiRegionAnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTextureRegion, final VertexBufferObjectManager pRectangleVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pRectangleVertexBufferObjectManager);
    }

    public MultiRegionAnimatedSprite(final float pX, final float pY, final VertexBufferObjectManager pRekt,
            final ITextureRegion pTextureRegion, final ITextureRegion... pTileRegions) {
        this(pX, pY, new TiledTextureRegion(pTextureRegion.getTexture(), pTileRegions), pRekt);
    }
}
