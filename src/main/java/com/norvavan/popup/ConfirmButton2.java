/*
 * Confirm button for ContinueDialog: releasing a touch calls the optional listener's onConfirm
 * first and only then asks the dialog to close.
 */
package com.norvavan.popup;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class ConfirmButton2 extends Sprite {
	
	final ContinueDialog dialog;
	final DialogListener listener;
	
	ConfirmButton2(ContinueDialog dialog, float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, final DialogListener listener) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.dialog = dialog;
		this.listener = listener;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		// Only the release acts; presses and moves are consumed without effect, and a null
		// listener just skips the notification.
		if (pSceneTouchEvent.isActionUp()){
			if (listener != null){
				listener.onConfirm();
			}
			dialog.close();
		}
		
		return true;
	}
	
	
}
