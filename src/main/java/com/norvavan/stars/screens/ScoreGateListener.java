/*
 * Runs when the start animation's modifier finishes and chooses the next scene from PlayerData's
 * savedScore. The ResetDialogCallback it passes reaches the login screen through this listener's
 * owner to switch scenes itself.
 */
package com.norvavan.stars.screens;

import com.norvavan.common.data.PlayerData;
import com.norvavan.popup.ContinueDialog;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.modifier.IModifier;

// 저장된 점수가 있으면 이어하기 다이얼로그를 띄우고, 없으면 바로 ScreenMain 으로 전환한다
class ScoreGateListener implements IEntityModifier.IEntityModifierListener {
    final StartButtonArea owner;

    ScoreGateListener(StartButtonArea ownerRef) {
        owner = ownerRef;
    }

    public void onModifierFinished(IModifier<IEntity> pEntityModifier, IEntity pItem) {
        // The score is read when the animation finishes, not when the listener is created.
        int interruptedScore = PlayerData.getInstance(owner.login.activity).savedScore;

        // Only a positive saved score offers the continue dialog; zero or a negative score goes
        // straight to a new ScreenMain.
        if (interruptedScore > 0) {
            owner.login.attachChild(
                    new ContinueDialog(
                            owner.login.activity,
                            owner.login,
                            0,
                            0,
                            new ResetDialogCallback(this)));
        } else {
            // A new ScreenMain replaces the engine's current scene.
            owner.login.activity.getEngine().setScene(new ScreenMain(owner.login.activity));
        }
    }

    public void onModifierStarted(IModifier<IEntity> pEntityModifier, IEntity pItem) {}
}
