/*
 * Hides the screen's score text when the modifier it listens to finishes. The start callback does
 * nothing.
 */
package com.norvavan.stars.screens;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.modifier.IModifier;

class HideSpriteModifierListener implements IEntityModifier.IEntityModifierListener {
    final ScreenMain screen;

    HideSpriteModifierListener(ScreenMain screen) {
        this.screen = screen;
    }

    @Override
    public void onModifierStarted(IModifier<IEntity> pEntityModifier, IEntity pItem) {}

    @Override
    public void onModifierFinished(IModifier<IEntity> pEntityModifier, IEntity pItem) {
        // Only visibility changes, so the text keeps its content and position for the next time it
        // is shown.
        screen.scoreText.setVisible(false);
    }
}
