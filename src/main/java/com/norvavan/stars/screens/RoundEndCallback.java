package com.norvavan.stars.screens;

import android.util.Log;

import com.norvavan.ads.AdManager;
import com.norvavan.common.data.PlayerData;

class RoundEndCallback implements CountAnimationListener {
    final DestroyFinishedCallback owner;

    RoundEndCallback(DestroyFinishedCallback ownerRef) {
        owner = ownerRef;
    }

    public void onModifierFinished(int pNumOfSprite) {
        // Nothing happens while any star is still moving.
        if (owner.owner.owner.screen.noMovingStars()) {
            // 별이 이동했으면 착지음을 낸다
            if (pNumOfSprite>0)
                owner.owner.owner.screen.activity.palySound("landing.mp3");
            if (owner.owner.owner.screen.countEmptyRightColumns() > 0) {
                // 빈 열이 있으면 열을 옮긴 뒤 이 콜백을 다시 받는다
                owner.owner.owner.screen.shiftColumnsLeft(this);
            } else {
                // The score is stored in memory here, not saved to disk.
                PlayerData.getInstance(owner.owner.owner.screen.activity).savedScore = owner.owner.owner.screen.currentScore;
                // 더 이상 움직일 수 없으면 게임 오버를 한 번만 알린다
                if (owner.owner.owner.screen.hasNoValidMove() && !ScreenMain.skipSave) {
                    AdManager.getInstance(owner.owner.owner.screen.activity).loadInterstitialADV();
                    Log.i("MainScene","-----------------------Game over-------------------");
                    owner.owner.owner.screen.cancelIdleTimer();
                    owner.owner.owner.screen.sendMessage(1000);
                    ScreenMain.skipSave = true;
                    return;
                }
                // 이제 사용자가 다시 클릭할 수 있다
                owner.owner.owner.screen.locked = false;
                owner.owner.owner.screen.startIdleTimer();
            }
        }
    }
}
