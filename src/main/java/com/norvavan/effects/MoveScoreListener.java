package com.norvavan.effects;

import org.andengine.c.c_2;
import org.andengine.c.h.b_2;

/**
 * Removes the moved score once its move modifier finishes.
 */
class MoveScoreListener implements org.andengine.c.b.e {
	final b_2 text;
	final ScorePopups owner;
	
	MoveScoreListener(ScorePopups owner, b_2 text) {
		this.owner = owner;
		this.text = text;
	}
	
	@Override
	public void onModifierFinished(
			org.andengine.e.h.e<c_2> pModifier, c_2 pItem) {
		// Deferred to the update thread, as detaching inside a modifier callback would alter the
		// scene during its update.
		this.owner.activity.runOnUpdateThread(new RemoveMovedScoreTask(this));
	}

	@Override
	public void onModifierStarted(
			org.andengine.e.h.e<c_2> pModifier, c_2 pItem) {
	}
}
