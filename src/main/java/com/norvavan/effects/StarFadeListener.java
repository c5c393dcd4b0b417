package com.norvavan.effects;

import org.andengine.entity.IEntity;

/**
 * Listener for one level-start star. It posts that star's removal once its modifier sequence
 * finishes.
 */
class StarFadeListener implements org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener {
	final org.andengine.entity.sprite.Sprite sprite;
	final LevelPopup owner;
	StarFadeListener(LevelPopup owner, org.andengine.entity.sprite.Sprite sprite){
		this.owner = owner;
		this.sprite = sprite;
	}

	@Override
	public void onModifierStarted(org.andengine.util.modifier.IModifier<IEntity> pModifier,
			IEntity pItem) {
	}

	@Override
	public void onModifierFinished(org.andengine.util.modifier.IModifier<IEntity> pModifier,
			IEntity pItem) {
		owner.activity.runOnUpdateThread(new DetachSpriteTask(this));
	}

}
