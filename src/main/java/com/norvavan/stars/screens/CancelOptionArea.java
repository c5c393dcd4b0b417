/*
 * Cancel touch area on the star-select panel. A press is ignored; on release it calls the panel
 * listener's onCancel when a listener is set and then closes the panel either way. Returning true
 * marks every touch as handled, so it is not passed on to other touch areas.
 */
package com.norvavan.stars.screens;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class CancelOptionArea extends Sprite {
	final StarSelectPanel panel;

	CancelOptionArea(StarSelectPanel panel, float pX, float pY,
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
				panel.eventListener.onCancel();
			}
			panel.closePlanelStarColor();
		}
		return true;
	}
}
