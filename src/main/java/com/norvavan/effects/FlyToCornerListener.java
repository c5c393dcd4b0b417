/*
 * Once the pass star's intro sequence ends, this sends the star toward the top-right area and
 * shrinks it, with both moves running in parallel over 0.2 seconds.
 */
package com.norvavan.effects;

import org.andengine.entity.layout.Point2f;
import org.andengine.entity.IEntity;
import org.andengine.entity.layout.AnchorPoints;
import org.andengine.entity.layout.IntSize;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.util.modifier.IModifier;

class FlyToCornerListener implements IEntityModifier.IEntityModifierListener {
	final LevelPopup popup;

	FlyToCornerListener(LevelPopup popup) {
		this.popup = popup;
	}

	/**
	 * Nothing is needed when the sequence starts.
	 */
	@Override
	public void onModifierStarted(IModifier<IEntity> pModifier,
			IEntity pItem) {
	}

	@Override
	public void onModifierFinished(IModifier<IEntity> pModifier,
			IEntity pItem) {
		// The target is half the x and 30 above the y of the top-right anchor for a 96 by 96 size.
		// The sprite stays attached at 0.2 scale until closePassLeve removes it.
		Point2f starTextureOrign = AnchorPoints
				.getRightTopPoint(new IntSize(96, 96));

		MoveModifier flyAwayModifier = new MoveModifier(0.2f,
				popup.passSprite.getX(), starTextureOrign.x / 2,
				popup.passSprite.getY(), starTextureOrign.y + 30);
		ScaleModifier scaleModifier2 = new ScaleModifier(0.2f, 1.0f, 0.2f);

		scaleModifier2.setAutoUnregisterWhenFinished(true);
		flyAwayModifier.setAutoUnregisterWhenFinished(true);
		popup.passSprite.registerEntityModifier(flyAwayModifier);
		popup.passSprite.registerEntityModifier(scaleModifier2);
	}

}
