/*
 * Back button for the shop popup: it plays the click sound on release and tells the listener
 * whether a purchase happened. It then closes the shop. It grows slightly while pressed, and it
 * consumes every touch.
 */
package com.norvavan.popup;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class BackButton extends Sprite {

	final ShopMenu owner;
	final DialogListener listener;

	BackButton(ShopMenu owner, float pX, float pY, ITextureRegion pTR,
			VertexBufferObjectManager pRVBO, DialogListener listener) {
		super(pX, pY, pTR, pRVBO);
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public boolean onAreaTouched(TouchEvent event, float x, float y) {

		if (event.isActionUp()) {
			owner.activity.palySound("button_start.mp3");
			if (listener != null) {
				// purchased is set by ShopListener.onConfirm after a pack is bought, so leaving
				// after a purchase reports onConfirm and leaving without one reports onClose.
				if (owner.purchased) {
					listener.onConfirm();
				} else {
					listener.onClose();
				}
			}
			owner.close();
			// Restores the base scale computed in ShopMenu, undoing the 5% growth applied on
			// press; with scale 0.5 the pressed size is 0.525.
			this.setScale(owner.scale);
		} else if (event.isActionDown()) {
			this.setScale(owner.scale * 1.05f);
		}
		return true;
	}

}
