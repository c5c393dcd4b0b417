/*
 * Settings button that plays the click sound on press. On release it flips the activity's
 * double-click-to-clear flag and shows a message naming the mode now in effect. It consumes every
 * touch.
 */
package com.norvavan.popup;

import com.norvavan.stars.LanguageConfig;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class DoubleClickToggleButton extends Sprite {

	private final SettingsPopup popup;

	DoubleClickToggleButton(SettingsPopup popup, float pX, float pY,
			ITextureRegion pTR, VertexBufferObjectManager pRVBO) {
		super(pX, pY, pTR, pRVBO);
		this.popup = popup;
	}

	@Override
	public boolean onAreaTouched(TouchEvent event, float x, float y) {

		if (event.isActionDown()) {
			popup.activity.palySound("button_start.mp3");
		} else if (event.isActionUp()) {

			// The flag is read before it changes, so the message names the new mode: true becomes
			// false and reports one-click mode, false becomes true and reports double-click mode.
			if (popup.activity.getDoubleClickStar()) {
				popup.activity.setDoubleClickStar(false);

				String message = "已经切换到“点1下”畅爽消除模式！";
				if (LanguageConfig.language == "English") {
					message = "you switch to 'one click clear' mode";
				}

				popup.showMessage(message);

			} else {
				
				String message = "已经切换到“点2下”经典消除模式！";
				if (LanguageConfig.language == "English") {
					message = "you switch to 'double click clear' mode";
				}
				popup.activity.setDoubleClickStar(true);

				popup.showMessage(message);
			}

		}
		return true;
	}

}
