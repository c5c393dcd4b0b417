/*
 * Checkable sound button for the settings popup: each release flips its selected state and writes
 * ON or OFF, or the Chinese equivalents, into the linked label. It then passes the new state to
 * setAudioOptions. Presses do nothing, and every touch is consumed.
 */
package com.norvavan.popup;

import com.norvavan.stars.LanguageConfig;

import org.andengine.entity.layout.CheckableSprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class SoundToggleButton extends CheckableSprite {

	private final SettingsPopup popup;
	private final Text statusLabel;

	SoundToggleButton(SettingsPopup popup, float pX, float pY, ITextureRegion pTR,
			ITextureRegion pTRS, VertexBufferObjectManager pRVBO, float pDensity,
			boolean isOn, Text statusLabel) {
		super(pX, pY, pTR, pTRS, pRVBO, pDensity, isOn);
		this.popup = popup;
		this.statusLabel = statusLabel;
	}

	@Override
	public boolean onAreaTouched(TouchEvent event, float x, float y) {

		if (event.isActionUp()) {

			if (this.isSelected()) {
				this.setSelect(false);
				
				String text = "关";
				if (LanguageConfig.language == "English") {
					text = "OFF";
				}
				statusLabel.setText(text);

				popup.activity.setAudioOptions(false);
			} else {
				this.setSelect(true);

				String text = "开";
				if (LanguageConfig.language == "English") {
					text = "ON";
				}
				statusLabel.setText(text);

				popup.activity.setAudioOptions(true);
				// The click sound plays only after audio is switched on, so turning sound on gives
				// audible feedback while turning it off stays silent.
				popup.activity.palySound("button_start.mp3");
			}

		}

		return true;
	}

}
