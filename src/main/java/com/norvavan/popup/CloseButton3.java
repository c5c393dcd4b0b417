package com.norvavan.popup;

import org.andengine.input.touch.TouchEvent;

/**
 * Close button for the settings popup; it fires onClose before closing.
 */
class CloseButton3 extends org.andengine.entity.sprite.Sprite {
	final DialogListener listener;
	final SettingsPopup dialog;
	CloseButton3(SettingsPopup dialog, float pX, float pY, org.andengine.opengl.texture.region.ITextureRegion pTextureRegion,
			org.andengine.opengl.vbo.VertexBufferObjectManager pVertexBufferObjectManager, DialogListener listener) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager );
		this.dialog = dialog;
		this.listener = listener;
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Only finger-up counts; the touch is always consumed.
		if( pSceneTouchEvent.isActionUp() ) {
			dialog.activity.palySound("button_start.mp3");
			 if( listener != null ) {
				 listener.onClose();
			 }
			 // Close runs after the listener, so the listener still sees an open popup.
			 dialog.close();
		}
		return true;
	}
}
