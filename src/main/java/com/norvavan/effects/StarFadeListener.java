/*
 * Removes a celebration star once its final fade ends, by queuing a DetachSpriteTask on the
 * activity's update thread rather than detaching inside the modifier callback.
 */
package com.norvavan.effects;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.modifier.IModifier;

class StarFadeListener implements IEntityModifier.IEntityModifierListener {
	final Sprite sprite;
	final LevelPopup owner;
	StarFadeListener(LevelPopup owner, Sprite sprite){
		this.owner = owner;
		this.sprite = sprite;
	}

	/**
	 * Only the end of the fade matters.
	 */
	@Override
	public void onModifierStarted(IModifier<IEntity> pModifier,
			IEntity pItem) {
	}

	@Override
	public void onModifierFinished(IModifier<IEntity> pModifier,
			IEntity pItem) {
		owner.activity.runOnUpdateThread(new DetachSpriteTask(this));
	}

}
