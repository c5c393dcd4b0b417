/*
 * Play button on the login screen. A press is ignored. On release it plays the start sound and
 * blinks six times with a 0.1-second fade-in each, 0.6 seconds in all, with a ScoreGateListener
 * added to that modifier. The modifier goes on login.playButton, which addBottomButtons sets to
 * this button.
 */
package com.norvavan.stars.screens;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class StartButtonArea extends Sprite {
	final LoginScreen login;

	StartButtonArea(LoginScreen login, float pX, float pY,
			ITextureRegion textureRegion,
			VertexBufferObjectManager vertexBufferObjectManager) {
		super(pX, pY, textureRegion, vertexBufferObjectManager);

		this.login = login;
	}

	@Override
	public boolean onAreaTouched(TouchEvent touchEvent, float touchAreaLocalX, float touchAreaLocalY){
		if (touchEvent.isActionDown()) {
		
		} else if (touchEvent.isActionUp()) {
			login.activity.palySound("button_start.mp3");
			
			  LoopEntityModifier removeScaleModifier = new LoopEntityModifier( new AlphaModifier(0.1f, 0f, 1f),
					  6);
			  removeScaleModifier.addModifierListener(new ScoreGateListener(this));
	            removeScaleModifier.setAutoUnregisterWhenFinished(true);
	            login.playButton.registerEntityModifier(removeScaleModifier); 
		}
		return true;
	}
}
