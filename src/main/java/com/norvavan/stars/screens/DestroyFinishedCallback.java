package com.norvavan.stars.screens;

import android.util.Log;

// 별 하나가 제거될 때마다 호출되며, 선택된 별이 모두 제거되면 점수를 반영하고 별을 정리한다
class DestroyFinishedCallback implements FinishCallback {
    final SelectionRunnable owner;

    DestroyFinishedCallback(SelectionRunnable ownerRef) {
        owner = ownerRef;
    }

    /**
     * Runs once per star. The work below happens only when the count reaches selectedGroupSize.
     */
    public void Finished(int pFind) {
        owner.owner.screen.selectCount++;
        if (owner.owner.screen.selectedGroupSize == owner.owner.screen.selectCount) {
            owner.owner.screen.checkPassLevel();
            owner.owner.screen.effectLayer.play(pFind);
            owner.owner.screen.levelDialog.show(pFind);
            owner.owner.screen.addExperience(pFind);
            Log.i("MainScene","DESTROY Find totall :" + String.valueOf(pFind));
            // Scoring and effects come first, then the remaining stars are settled.
            owner.owner.screen.settleStars(new RoundEndCallback(this));
        }
    }
}
