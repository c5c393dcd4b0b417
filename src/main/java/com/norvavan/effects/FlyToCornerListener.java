package com.norvavan.effects;

import org.andengine.entity.layout.Point2f;
import org.andengine.entity.IEntity;

/**
 * After the pass star's blink sequence ends, it moves and shrinks toward the top-right point for a
 * 96x96 box in 0.2 s.
 */
class FlyToCornerListener implements org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener {
	final LevelPopup popup;

	FlyToCornerListener(LevelPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onModifierStarted(org.andengine.util.modifier.IModifier<IEntity> pModifier,
			IEntity pItem) {
	}

	@Override
	public void onModifierFinished(org.andengine.util.modifier.IModifier<IEntity> pModifier,
			IEntity pItem) {
		Point2f starTextureOrign = org.andengine.entity.layout.AnchorPoints
				.getRightTopPoint(new org.andengine.entity.layout.IntSize(96, 96));

		org.andengine.entity.modifier.MoveModifier flyAwayModifier = new org.andengine.entity.modifier.MoveModifier(0.2f,
				popup.passSprite.getX(), starTextureOrign.x / 2,
				popup.passSprite.getY(), starTextureOrign.y + 30);
		org.andengine.entity.modifier.ScaleModifier scaleModifier2 = new org.andengine.entity.modifier.ScaleModifier(0.2f, 1.0f, 0.2f);

		scaleModifier2.setAutoUnregisterWhenFinished(true);
		flyAwayModifier.setAutoUnregisterWhenFinished(true);
		popup.passSprite.registerEntityModifier(flyAwayModifier);
		popup.passSprite.registerEntityModifier(scaleModifier2);
	}

}
