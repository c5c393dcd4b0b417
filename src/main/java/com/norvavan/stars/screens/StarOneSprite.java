package com.norvavan.stars.screens;

import org.andengine.input.touch.TouchEvent;

/**
 * Option 1 in the color panel; it reports id 1 to the listener and then closes the panel.
 */
class StarOneSprite extends org.andengine.entity.sprite.Sprite {

    final StarSelectPanel panel;

    StarOneSprite(StarSelectPanel panel,float x, float y, org.andengine.opengl.texture.region.ITextureRegion textureRegion,
                  org.andengine.opengl.vbo.VertexBufferObjectManager vbOM) {
        super(x, y, textureRegion, vbOM);
        this.panel = panel;
    }

    @Override
    public boolean onAreaTouched(TouchEvent touchEvent,
                                 float touchAreaLocalX, float touchAreaLocalY) {
        if(touchEvent.isActionDown()) {

        } else if(touchEvent.isActionUp()) {
            if (this.panel.eventListener != null) {
                // The listener is notified before the panel closes, so it runs while the touch
                // areas are still registered.
                this.panel.eventListener.onClick(1, touchAreaLocalX, touchAreaLocalY);
            }
            this.panel.closePlanelStarColor();
        }
        return true;
    }
}
