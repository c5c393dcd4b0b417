/*
 * Close button sprite for SettingsPopup: on touch release it plays a sound, calls the listener's
 * onClose if one is set, then closes the dialog.
 */
package com.norvavan.popup;

import org.andengine.input.touch.TouchEvent;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class CloseButton3 extends Sprite {
	final DialogListener listener;
	final SettingsPopup dialog;
	CloseButton3(SettingsPopup dialog, float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, DialogListener listener) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager );
		this.dialog = dialog;
		this.listener = listener;
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Only the release acts, but returning true consumes every touch event that reaches this
		// sprite.
		if( pSceneTouchEvent.isActionUp() ) {
			dialog.activity.palySound("button_start.mp3");
			 if( listener != null ) {
				 listener.onClose();
			 }
			 dialog.close();
		}
		return true;
	}
}
