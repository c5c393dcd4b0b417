/*
 * Removes a flying score text once its move finishes: the finish callback posts
 * RemoveMovedScoreTask to the engine's update thread, which detaches the text from the owner's
 * scene.
 */
package com.norvavan.effects;

import org.andengine.entity.IEntity;
import org.andengine.entity.text.Text;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.modifier.IModifier;

class MoveScoreListener implements IEntityModifier.IEntityModifierListener {
	final Text text;
	final ScorePopups owner;
	
	MoveScoreListener(ScorePopups owner, Text text) {
		this.owner = owner;
		this.text = text;
	}
	
	/**
	 * The detach is deferred to the update thread instead of being done inside the modifier
	 * callback.
	 */
	@Override
	public void onModifierFinished(
			IModifier<IEntity> pModifier, IEntity pItem) {
		this.owner.activity.runOnUpdateThread(new RemoveMovedScoreTask(this));
	}

	@Override
	public void onModifierStarted(
			IModifier<IEntity> pModifier, IEntity pItem) {
	}
}
