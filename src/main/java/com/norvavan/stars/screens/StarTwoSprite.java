package com.norvavan.stars.screens;

import org.andengine.input.a.a_2;

/**
 * Option 2 in the color panel; it reports id 2 to the listener and then closes the panel.
 */
class StarTwoSprite extends org.andengine.c.g.e {

    final StarSelectPanel panel;

    StarTwoSprite(StarSelectPanel panel,float x, float y, org.andengine.opengl.d.d.b textureRegion,
                  org.andengine.opengl.e.e vbOM) {
        super(x, y, textureRegion, vbOM);
        this.panel = panel;
    }

    @Override
    public boolean onAreaTouched(a_2 touchEvent,
                                 float touchAreaLocalX, float touchAreaLocalY) {
        if(touchEvent.isActionDown()) {

        } else if(touchEvent.isActionUp()) {
            if (this.panel.eventListener != null) {
                // The listener is notified before the panel closes, so it runs while the touch
                // areas are still registered.
                this.panel.eventListener.onClick(2, touchAreaLocalX, touchAreaLocalY);
            }
            this.panel.closePlanelStarColor();
        }
        return true;
    }
}
