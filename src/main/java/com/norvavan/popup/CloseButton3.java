package com.norvavan.popup;

import org.andengine.input.a.a_2;

/**
 * Close button for the settings popup; it fires onClose before closing.
 */
class CloseButton3 extends org.andengine.c.g.e {
	final DialogListener listener;
	final SettingsPopup dialog;
	CloseButton3(SettingsPopup dialog, float pX, float pY, org.andengine.opengl.d.d.b pTextureRegion,
			org.andengine.opengl.e.e pVertexBufferObjectManager, DialogListener listener) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager );
		this.dialog = dialog;
		this.listener = listener;
	}
	
	@Override
	public boolean onAreaTouched(a_2 pSceneTouchEvent,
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
