package com.norvavan.stars.screens;

import com.norvavan.common.data.PlayerData;
import com.norvavan.popup.DialogListener;

// 이어하기 다이얼로그의 확인/닫기 결과를 받는 콜백 클래스
class ResetDialogCallback implements DialogListener {
    final ScoreGateListener owner;

    ResetDialogCallback(ScoreGateListener ownerRef) {
        owner = ownerRef;
    }

    // [확인] 클릭 — 저장 데이터(레벨/점수/별 배치)를 초기화하고 새 판으로 ScreenMain 을 시작한다
    public void onConfirm() {
        // Level, score and star layout are reset together, so the new ScreenMain never finds a
        // half-cleared save.
        PlayerData pd = PlayerData.getInstance(owner.owner.login.activity);

        pd.currentLevel = 1;
        pd.savedScore = 0;
        pd.lastScore = 0;
        pd.savedStars.clear();
        // Saving happens before the scene switch, so ScreenMain is built on the cleared data.
        pd.save();

        owner.owner.login.activity.getEngine().setScene(new ScreenMain(owner.owner.login.activity));
    }

    // [닫기] 클릭 — 저장 데이터를 그대로 두고 ScreenMain 으로 이동한다
    public void onClose() {
        // Saved data is left as it is, so ScreenMain can pick up the stored level and score.
        owner.owner.login.activity.getEngine().setScene(new ScreenMain(owner.owner.login.activity));
    }
}
