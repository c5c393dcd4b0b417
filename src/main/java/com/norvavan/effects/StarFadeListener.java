package com.norvavan.effects;

import org.andengine.c.c_2;

/**
 * Listener for one level-start star. It posts that star's removal once its modifier sequence
 * finishes.
 */
class StarFadeListener implements org.andengine.c.b.e {
	final org.andengine.c.g.e sprite;
	final LevelPopup owner;
	StarFadeListener(LevelPopup owner, org.andengine.c.g.e sprite){
		this.owner = owner;
		this.sprite = sprite;
	}

	@Override
	public void onModifierStarted(org.andengine.e.h.e<c_2> pModifier,
			c_2 pItem) {
	}

	@Override
	public void onModifierFinished(org.andengine.e.h.e<c_2> pModifier,
			c_2 pItem) {
		owner.activity.runOnUpdateThread(new DetachSpriteTask(this));
	}

}
