package org.andengine.entity.layout;

import org.andengine.entity.sprite.AnimatedSprite;

/**
 * Animated sprite whose second constructor builds its tile set from several regions sharing one
 * texture.
 */
public class MultiRegionAnimatedSprite extends AnimatedSprite
{

    // ===========================================================
    // Constructors
    // ===========================================================

    public MultiRegionAnimatedSprite(final float pX, final float pY, final org.andengine.opengl.texture.region.ITiledTextureRegion pTextureRegion, final org.andengine.opengl.vbo.VertexBufferObjectManager pRectangleVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pRectangleVertexBufferObjectManager);
    }

    public MultiRegionAnimatedSprite(final float pX, final float pY, final org.andengine.opengl.vbo.VertexBufferObjectManager pRekt,
            final org.andengine.opengl.texture.region.ITextureRegion pTextureRegion, final org.andengine.opengl.texture.region.ITextureRegion... pTileRegions) {
        // The texture is taken from the first region only, so every tile region must sit on that
        // same texture.
        this(pX, pY, new org.andengine.opengl.texture.region.TiledTextureRegion(pTextureRegion.getTexture(), pTileRegions), pRekt);
    }
}
