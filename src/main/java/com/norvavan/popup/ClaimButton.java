package com.norvavan.popup;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Claim button of the sign-in dialog: on release it pays today's reward, tells the listener,
 * then closes the dialog.
 */
class ClaimButton extends Sprite {

	final SignInDialog owner;
	final DialogListener listener;

	ClaimButton(SignInDialog owner, float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, DialogListener listener) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public boolean onAreaTouched(TouchEvent event, float x, float y) {
		if (event.isActionUp()) {
			owner.activity.palySound("button_start.mp3");
			// Paid and saved before onConfirm, so the listener already sees the new stars and day
			// count.
			owner.claim();
			if (listener != null) {
				listener.onConfirm();
			}
			owner.close();
		}
		// Every touch action is consumed, though only the release acts.
		return true;
	}
}
