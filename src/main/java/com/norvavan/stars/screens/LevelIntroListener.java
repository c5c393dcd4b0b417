package com.norvavan.stars.screens;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.modifier.IModifier;

/**
 * Loads the level when the level text starts. When it ends, it places, sorts and starts the stars.
 */
class LevelIntroListener implements IEntityModifier.IEntityModifierListener {
    final LevelResetRunnable owner;

    LevelIntroListener(LevelResetRunnable ownerRef) {
        owner = ownerRef;
    }

    // 레벨 텍스트 시작 시 현재 점수로 레벨을 로드한다
    public void onModifierStarted(IModifier<IEntity> pEntityModifier, IEntity pItem) {
        owner.screen.updateScore(owner.screen.currentScore);
    }

    // 레벨 텍스트가 끝나면 별을 배치하고 정렬한 뒤 백그라운드 작업을 시작한다
    public void onModifierFinished(IModifier<IEntity> pEntityModifier, IEntity pItem) {
        owner.screen.initStarList();
        // Stars are sorted after they are placed, so their drawing order takes effect.
        owner.screen.starLayer.sortChildren();
        owner.screen.runInBackground();
    }
}
