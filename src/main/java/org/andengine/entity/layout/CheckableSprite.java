/*
 * Shows an outer region with an inner sprite centered on it, and uses the inner sprite's
 * visibility as a checked state. The full constructor stores both regions and the scale before
 * layoutInnerSprite reads them, then applies the initial state.
 */
package org.andengine.entity.layout;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class CheckableSprite extends Sprite {

	private ITextureRegion outerRegion, innerRegion;
	private Sprite innerSprite;
	private float innerScale = 1.0f;
	/**
	 * Starts true. With the short constructor no inner sprite exists, so setSelect leaves this
	 * unchanged.
	 */
	private boolean selected = true;

	public CheckableSprite(float pX, float pY, ITextureRegion pOuterRegion,
			ITextureRegion pInnerRegion, VertexBufferObjectManager rekt,
			float pInnerScale, boolean pIsSelect) {
		this(pX, pY, pOuterRegion, rekt);
		this.innerRegion = pInnerRegion;
		this.outerRegion = pOuterRegion;
		this.innerScale = pInnerScale;
		layoutInnerSprite(rekt);
		this.setSelect(pIsSelect);
	}

	public CheckableSprite(float pX, float pY,
			ITextureRegion pTextureRegion, VertexBufferObjectManager rekt) {
		super(pX, pY, pTextureRegion, rekt);
	}

	private void layoutInnerSprite(VertexBufferObjectManager rekt) {
		// Centering uses the unscaled region sizes: an outer region 64 wide and an inner one 32
		// wide give x 16.
		float x = (outerRegion.getWidth() - innerRegion.getWidth()) / 2f;
		float y = (outerRegion.getHeight() - innerRegion.getHeight()) / 2f;
		innerSprite = new Sprite(x, y, innerRegion, rekt);
		innerSprite.setScale(innerScale);
		this.attachChild(innerSprite);
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelect(boolean select) {
		if (innerSprite != null) {
			if (select) {
				innerSprite.setVisible(true);
				this.selected = true;
			} else {
				innerSprite.setVisible(false);
				this.selected = false;
			}
		}
	}

}
