/*
 * Tinted background rectangle of a star pack row whose touch handler takes every touch.
 */
package com.norvavan.popup;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class ItemBackgroundRect extends Rectangle{

	final StarPackItem owner;
	
	
	ItemBackgroundRect(StarPackItem owner, float pX, float pY, float pWidth, float pHeight,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
		this.owner = owner;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Returning true marks each touch as handled, so once registered the row stops touches
		// from reaching areas behind it.
		return true;
	}
	
}
