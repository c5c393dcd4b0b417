package com.norvavan.effects;

import org.andengine.entity.IEntity;
import org.andengine.entity.text.Text;

/**
 * Chains fade after scale and detaches the text when the fade ends.
 */
class ScoreFadeListener implements org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener {
	final Text text;
	final ScorePopups owner;

	ScoreFadeListener(ScorePopups owner, Text text) {
		this.owner = owner;
		this.text = text;
	}

	@Override
	public void onModifierFinished(
			org.andengine.util.modifier.IModifier<IEntity> pModifier,
			IEntity pItem) {
		// after the scale modifier the text fades out, after the fade it is removed
		if (pModifier.toString().indexOf("ScaleModifier") > 0) {
			org.andengine.entity.modifier.AlphaModifier alphaModifier = new org.andengine.entity.modifier.AlphaModifier(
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
			org.andengine.util.modifier.IModifier<IEntity> pModifier,
			IEntity pItem) {
	}
}
