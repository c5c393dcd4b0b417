/*
 * Plays the landing sound when a falling star's move modifier finishes. BoardDropRunnable adds
 * this listener only to a star in the last column of a row, so the sound plays at most once per
 * row.
 */
package com.norvavan.stars.screens;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.modifier.IModifier;

// 별의 착지음 재생 콜백
class LandingSoundListener implements IEntityModifier.IEntityModifierListener {
    final BoardDropRunnable owner;

    LandingSoundListener(BoardDropRunnable ownerRef) {
        owner = ownerRef;
    }

    public void onModifierStarted(IModifier<IEntity> pEntityModifier, IEntity pItem) {}

    public void onModifierFinished(IModifier<IEntity> pEntityModifier, IEntity pItem) {
        // The sound is reached through the drop runnable's screen and activity.
        owner.screen.activity.palySound("landing.mp3");
    }
}
