/*
 * Confirm button for the settings popup: it plays the click sound on press and, on release, calls
 * the popup listener's onConfirm when present before closing the popup; each touch is consumed.
 */
package com.norvavan.popup;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class ConfirmButton extends Sprite {

	private final SettingsPopup popup;

	ConfirmButton(SettingsPopup popup, float pX, float pY, ITextureRegion pTR,
			VertexBufferObjectManager pRVBO) {
		super(pX, pY, pTR, pRVBO);
		this.popup = popup;
	}

	@Override
	public boolean onAreaTouched(TouchEvent event, float x, float y) {

		if (event.isActionDown()) {
			popup.activity.palySound("button_start.mp3");
		} else if (event.isActionUp()) {
			if (popup.listener != null) {
				popup.listener.onConfirm();
			}
			popup.close();
		}
		return true;
	}

}
