/*
 * Runs when a level-text modifier finishes: it restarts background work, closes the level text,
 * and reloads the scores from PlayerData into the screen.
 */
package com.norvavan.stars.screens;

import com.norvavan.common.data.PlayerData;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.modifier.IModifier;

// 레벨 텍스트 애니메이션이 끝나면 저장된 점수를 불러와 레벨을 로드하는 콜백 클래스
class LevelLoadModifierListener implements IEntityModifier.IEntityModifierListener {
    final ScreenMain screen;

    LevelLoadModifierListener(ScreenMain screen) {
        this.screen = screen;
    }

    public void onModifierFinished(IModifier<IEntity> pEntityModifier, IEntity pItem) {
        try {
            // Background work starts before the scores are loaded.
            screen.runInBackground();
            screen.levelDialog.closeLeveText();
            // The current score comes from savedScore and the best score from lastScore, and
            // updateScore then receives the current one.
            screen.currentScore = PlayerData.getInstance(screen.activity).savedScore;
            screen.bestScore = PlayerData.getInstance(screen.activity).lastScore;
            screen.updateScore(screen.currentScore);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onModifierStarted(IModifier<IEntity> pEntityModifier, IEntity pItem) {}
}
