/*
 * Close button for the level popup: on release it calls the listener's onClose, if one was given,
 * then closes the owning LevelMenu; returning true consumes every touch so none pass through.
 */
package com.norvavan.popup;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class CloseButton extends Sprite {

	final LevelMenu owner;

	final DialogListener listener;

	CloseButton(LevelMenu owner, float x, float y, ITextureRegion texture,
			VertexBufferObjectManager vertexBufferObjectManager, DialogListener listener) {
		super(x, y, texture, vertexBufferObjectManager);
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public boolean onAreaTouched(TouchEvent event, float x, float y) {
		if (event.isActionUp()) {
			if (listener != null) {
				listener.onClose();
			}
			owner.close();
		}
		return true;
	}

}
