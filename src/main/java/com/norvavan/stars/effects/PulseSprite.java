/*
 * Sprite with a scale pulse. startFlash registers a loop that scales from 0.9 to 1 every 0.5
 * seconds and stores it in flashModifier. stopFlash acts only when that field is set: it resets
 * and unregisters the loop, clears the field, and plays a single 0.1-second scale from 0.9 up to
 * 1, leaving the sprite at full size.
 */
package com.norvavan.stars.effects;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class PulseSprite extends Sprite {
     public PulseSprite(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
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
