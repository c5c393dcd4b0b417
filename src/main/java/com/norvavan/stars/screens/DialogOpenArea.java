/*
 * Tappable sprite on the login screen that opens the super gift dialog on release. Presses are
 * ignored, and returning true marks each touch as handled. Each release attaches another dialog
 * through showDailyReward.
 */
package com.norvavan.stars.screens;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class DialogOpenArea extends Sprite {
	final LoginScreen login;

	DialogOpenArea(LoginScreen login, float pX, float pY,
			ITextureRegion textureRegion,
			VertexBufferObjectManager vertexBufferObjectManager) {
		super(pX, pY, textureRegion, vertexBufferObjectManager);

		this.login = login;
	}

	@Override
	public boolean onAreaTouched(TouchEvent touchEvent, float touchAreaLocalX, float touchAreaLocalY){
		if (touchEvent.isActionDown()) {
		
		} else if (touchEvent.isActionUp()) {
			login.showDailyReward();
		}
		return true;
	}
}
