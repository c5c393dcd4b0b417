/*
 * Option 1 in the star panel's grid: on touch-up it reports option 1 and the local touch
 * coordinates to the panel's listener, if one is set, and then has the panel close itself.
 */
package com.norvavan.stars.screens;

import org.andengine.input.touch.TouchEvent;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class StarOneSprite extends Sprite {

    final StarSelectPanel panel;

    StarOneSprite(StarSelectPanel panel,float x, float y, ITextureRegion textureRegion,
                  VertexBufferObjectManager vbOM) {
        super(x, y, textureRegion, vbOM);
        this.panel = panel;
    }

    @Override
    public boolean onAreaTouched(TouchEvent touchEvent,
                                 float touchAreaLocalX, float touchAreaLocalY) {
        if(touchEvent.isActionDown()) {

        } else if(touchEvent.isActionUp()) {
            if (this.panel.eventListener != null) {
                this.panel.eventListener.onClick(1, touchAreaLocalX, touchAreaLocalY);
            }
            this.panel.closePlanelStarColor();
        }
        // Returning true for every event, including the ignored touch-down, consumes the touch.
        return true;
    }
}
