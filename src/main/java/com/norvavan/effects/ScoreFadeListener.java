package com.norvavan.effects;

import org.andengine.c.c_2;
import org.andengine.c.h.b_2;

/**
 * Chains fade after scale and detaches the text when the fade ends.
 */
class ScoreFadeListener implements org.andengine.c.b.e {
	final b_2 text;
	final ScorePopups owner;

	ScoreFadeListener(ScorePopups owner, b_2 text) {
		this.owner = owner;
		this.text = text;
	}

	@Override
	public void onModifierFinished(
			org.andengine.e.h.e<c_2> pModifier,
			c_2 pItem) {
		// after the scale modifier the text fades out, after the fade it is removed
		if (pModifier.toString().indexOf("ScaleModifier") > 0) {
			org.andengine.c.b.a alphaModifier = new org.andengine.c.b.a(
					1.0f,
					1.0f,
					0.0f,
					this,
					org.andengine.e.h.a.d
							.getInstance());
			alphaModifier.setAutoUnregisterWhenFinished(true);
			text.registerEntityModifier(alphaModifier);
		} else {
			// Detaching runs on the update thread so the scene is not changed mid-update.
			this.owner.activity.runOnUpdateThread(new RemoveScoreTask(this));
		}
	}

	@Override
	public void onModifierStarted(
			org.andengine.e.h.e<c_2> pModifier,
			c_2 pItem) {
	}
}
