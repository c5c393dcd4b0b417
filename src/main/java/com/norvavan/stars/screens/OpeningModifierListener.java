/*
 * Starts ScreenMain's background thread when the opening modifier finishes. The start callback
 * does nothing.
 */
package com.norvavan.stars.screens;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.modifier.IModifier;

// 오프닝 모디파이어가 끝나면 ScreenMain 에 알리는 콜백 클래스
class OpeningModifierListener implements IEntityModifier.IEntityModifierListener {
    final ScreenMain screen;

    OpeningModifierListener(ScreenMain screen) {
        this.screen = screen;
    }

    public void onModifierStarted(IModifier<IEntity> pEntityModifier, IEntity pItem) {}

    public void onModifierFinished(IModifier<IEntity> pEntityModifier, IEntity pItem) {
        // The thread starts only after the opening animation has played in full.
        screen.startBackgroundThread();
    }
}
