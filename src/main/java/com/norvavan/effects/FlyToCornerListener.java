package com.norvavan.effects;

import org.andengine.entity.layout.n;
import org.andengine.c.c_2;

/**
 * After the pass star's blink sequence ends, it moves and shrinks toward the top-right point for a
 * 96x96 box in 0.2 s.
 */
class FlyToCornerListener implements org.andengine.c.b.e {
	final LevelPopup popup;

	FlyToCornerListener(LevelPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onModifierStarted(org.andengine.e.h.e<c_2> pModifier,
			c_2 pItem) {
	}

	@Override
	public void onModifierFinished(org.andengine.e.h.e<c_2> pModifier,
			c_2 pItem) {
		n starTextureOrign = org.andengine.c.a.e
				.getRightTopPoint(new org.andengine.c.a.h(96, 96));

		org.andengine.c.b.i flyAwayModifier = new org.andengine.c.b.i(0.2f,
				popup.passSprite.getX(), starTextureOrign.a / 2,
				popup.passSprite.getY(), starTextureOrign.b + 30);
		org.andengine.c.b.l scaleModifier2 = new org.andengine.c.b.l(0.2f, 1.0f, 0.2f);

		scaleModifier2.setAutoUnregisterWhenFinished(true);
		flyAwayModifier.setAutoUnregisterWhenFinished(true);
		popup.passSprite.registerEntityModifier(flyAwayModifier);
		popup.passSprite.registerEntityModifier(scaleModifier2);
	}

}
