/*
 * Returns to the login scene once a modifier finishes. The start callback does nothing.
 */
package com.norvavan.stars.screens;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.modifier.IModifier;

// 애니메이션이 종료된 후 LoginScreen 으로 이동하는 콜백 클래스
class StartSceneTransitionListener implements IEntityModifier.IEntityModifierListener {
    final ScreenMain screen;

    StartSceneTransitionListener(ScreenMain screen) {
        this.screen = screen;
    }

    public void onModifierFinished(IModifier<IEntity> pEntityModifier, IEntity pItem) {
        // Each finish builds a new LoginScreen with the flag set to true and makes it the engine's
        // scene.
        screen.activity.getEngine().setScene(new LoginScreen(screen.activity, true));
    }

    public void onModifierStarted(IModifier<IEntity> pEntityModifier, IEntity pItem) {}
}
