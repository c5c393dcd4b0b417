/*
 * Close button for SuperGiftDialog: when a touch is released it plays the button sound, tells the
 * optional listener the dialog was dismissed, then closes the dialog.
 */
package com.norvavan.popup;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class CloseButton2 extends Sprite {
	
	final SuperGiftDialog dialog;
	final DialogListener listener;
	
	CloseButton2(SuperGiftDialog dialog, float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, final DialogListener listener) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.dialog = dialog;
		this.listener = listener;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionUp()){
			dialog.activity.palySound("button_start.mp3");
			// The listener may be null; the dialog still closes.
			if (listener != null){
				listener.onClose();
			}
			dialog.close();
		}
		
		// Every touch is reported as handled, including presses and moves.
		return true;
	}
	
	
}
