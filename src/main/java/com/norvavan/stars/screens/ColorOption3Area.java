/*
 * Touch area for colour option 3 on the star-select panel. On release it reports 3 and the touch
 * position local to this sprite to the panel's listener, if one is set, then closes the panel;
 * presses are ignored. Returning true marks each touch as handled.
 */
package com.norvavan.stars.screens;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class ColorOption3Area extends Sprite {
	final StarSelectPanel panel;

	ColorOption3Area(StarSelectPanel panel, float pX, float pY,
			ITextureRegion textureRegion,
			VertexBufferObjectManager vertexBufferObjectManager) {
		super(pX, pY, textureRegion, vertexBufferObjectManager);

		this.panel = panel;
	}

	@Override
	public boolean onAreaTouched(TouchEvent touchEvent, float touchAreaLocalX, float touchAreaLocalY){
		if (touchEvent.isActionDown()) {
		
		} else if (touchEvent.isActionUp()) {
			if (panel.eventListener != null) { 
				panel.eventListener.onClick(3,touchAreaLocalX, touchAreaLocalY);
			}
			panel.closePlanelStarColor();
		}
		return true;
	}
}
