/*
 * Sprite whose scale can pulse. startFlash registers an endless loop that scales from 0.9 to 1
 * over 0.5 seconds per pass and keeps it in flashModifier. stopFlash resets and removes that loop,
 * then plays one 0.1-second scale from 0.9 to 1 so the sprite finishes at full size; with no loop
 * running it does nothing.
 */
package com.norvavan.stars.effects;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class FlashSprite extends Sprite {
     public FlashSprite(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
          super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
     }

    private LoopEntityModifier flashModifier;

    public void startFlash() {
        flashModifier = new LoopEntityModifier( new ScaleModifier(0.5f, 0.9f, 1f));
        registerEntityModifier(flashModifier);
    }

    public void stopFlash() {
        if (flashModifier != null) {
            flashModifier.reset();
            unregisterEntityModifier(flashModifier);
            flashModifier = null;
            final ScaleModifier sscale = new ScaleModifier( 0.1f, 0.9f, 1f );
            sscale.isAutoUnregisterWhenFinished();
            registerEntityModifier(sscale);
        }
    }

}
