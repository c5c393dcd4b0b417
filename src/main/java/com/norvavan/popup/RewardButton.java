/*
 * Button sprite for ResultDialog that on touch release plays a sound, pays out its reward,
 * notifies the listener and closes the dialog.
 */
package com.norvavan.popup;

import com.norvavan.common.data.PlayerData;

import org.andengine.input.touch.TouchEvent;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class RewardButton extends Sprite {
	final DialogListener listener;
	final int reward;
	
	final ResultDialog owner;
	RewardButton(ResultDialog owner, float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, int reward, DialogListener listener) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.owner = owner;
		this.reward = reward;
		this.listener = listener;
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if( pSceneTouchEvent.isActionUp() ) {
			owner.activity.palySound("button_start.mp3");
			// A positive reward is added to the player's stars and reported through onConfirm;
			// zero or negative adds nothing and calls onClose instead.
			if( reward > 0 ) {
			    PlayerData.getInstance(owner.activity).stars += reward;
			    if( listener != null ) {
			    	listener.onConfirm();
			    }
			} else {
				if( listener != null ) {
			    	listener.onClose();
			    }
			}
			// The dialog closes in both cases, after the listener has run.
			owner.close();
		}
		return true;
	}
}
