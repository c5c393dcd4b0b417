package com.norvavan.popup;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Button of the exit and help dialogs. On release it tells the optional listener (confirm or
 * close, as set), then closes its popup.
 */
class DialogButton extends Sprite {

	final Popup owner;
	final DialogListener listener;
	final boolean confirm;

	DialogButton(Popup owner, float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, DialogListener listener, boolean confirm) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.owner = owner;
		this.listener = listener;
		this.confirm = confirm;
	}

	@Override
	public boolean onAreaTouched(TouchEvent event, float x, float y) {
		if (event.isActionUp()) {
			owner.activity.palySound("button_start.mp3");
			// Without a listener the button only closes its popup.
			if (listener != null) {
				if (confirm) {
					listener.onConfirm();
				} else {
					listener.onClose();
				}
			}
			// Closed after the listener, so the listener runs while the dialog is still attached.
			owner.close();
		}
		// Down and move are consumed as well, not passed to what lies beneath.
		return true;
	}
}
