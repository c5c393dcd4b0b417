package com.norvavan.stars.screens;

import android.util.Log;

// 별 하나가 제거될 때마다 호출되며, 선택된 별이 모두 제거되면 점수를 반영하고 별을 정리한다
class DestroyFinishedCallback implements FinishCallback {
    final SelectionRunnable owner;

    DestroyFinishedCallback(SelectionRunnable ownerRef) {
        owner = ownerRef;
    }

    /**
     * Runs once per star. The work below happens only when the count reaches totalSelected.
     */
    public void Finished(int pFind) {
        owner.owner.screen.selectCount++;
        if (owner.owner.screen.totalSelected == owner.owner.screen.selectCount) {
            owner.owner.screen.checkPassLevel();
            owner.owner.screen.effectLayer.play(pFind);
            owner.owner.screen.levelDialog.show(pFind);
            ScreenMain.updateScore(owner.owner.screen, pFind);
            Log.i("MainScene","DESTROY Find totall :" + String.valueOf(pFind));
            // Scoring and effects come first, then the remaining stars are settled.
            ScreenMain.settleStars(owner.owner.screen, new RoundEndCallback(this));
        }
    }
}
