/*
 * Drives the later stages of an alpha score popup: when the scale ends it starts a fade, and when
 * that fade ends it schedules removal. The same listener is passed to the fade, so it sees both
 * finishes.
 */
package com.norvavan.effects;

import org.andengine.entity.IEntity;
import org.andengine.entity.text.Text;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.modifier.IModifier;

class ScoreFadeListener implements IEntityModifier.IEntityModifierListener {
	final Text text;
	final ScorePopups owner;

	ScoreFadeListener(ScorePopups owner, Text text) {
		this.owner = owner;
		this.text = text;
	}

	@Override
	public void onModifierFinished(
			IModifier<IEntity> pModifier,
			IEntity pItem) {
		// after the scale modifier the text fades out, after the fade it is removed
		if (pModifier.toString().indexOf("ScaleModifier") > 0) {
			// One-second fade from fully opaque to transparent that reports back to this listener.
			AlphaModifier alphaModifier = new AlphaModifier(
					1.0f,
					1.0f,
					0.0f,
					this,
					org.andengine.e.h.a.d
							.getInstance());
			alphaModifier.setAutoUnregisterWhenFinished(true);
			text.registerEntityModifier(alphaModifier);
		} else {
			this.owner.activity.runOnUpdateThread(new RemoveScoreTask(this));
		}
	}

	@Override
	public void onModifierStarted(
			IModifier<IEntity> pModifier,
			IEntity pItem) {
	}
}
