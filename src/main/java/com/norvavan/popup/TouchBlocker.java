/*
 * Sprite used as the shop background: it returns true for every touch without acting on it, so
 * touches on it stop there instead of reaching entities behind the shop.
 */
package com.norvavan.popup;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class TouchBlocker extends Sprite {

	final ShopMenu owner;

	TouchBlocker(ShopMenu owner, float pX, float pY, ITextureRegion pTR,
			VertexBufferObjectManager pRVBO) {
		super(pX, pY, pTR, pRVBO);
		this.owner = owner;
	}

	@Override
	public boolean onAreaTouched(TouchEvent event, float x, float y) {
		return true;
	}

}
