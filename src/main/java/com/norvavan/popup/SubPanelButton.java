/*
 * Settings button that plays the click sound on press and, on release, creates a HelpDialog with
 * no listener and attaches it to the popup's scene.
 */
package com.norvavan.popup;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class SubPanelButton extends Sprite {

	private final SettingsPopup popup;

	SubPanelButton(SettingsPopup popup, float pX, float pY, ITextureRegion pTR,
			VertexBufferObjectManager pRVBO) {
		super(pX, pY, pTR, pRVBO);
		this.popup = popup;
	}

	@Override
	public boolean onAreaTouched(TouchEvent event, float x, float y) {

		if (event.isActionDown()) {
			popup.activity.palySound("button_start.mp3");
		} else if (event.isActionUp()) {

			// Each release builds and attaches a new dialog, so repeated taps stack several
			// dialogs on the scene.
			Popup helpMenu = new HelpDialog(popup.activity, popup.scene, 0, 0,
					null);

			popup.scene.attachChild(helpMenu);

		}
		return true;
	}

}
