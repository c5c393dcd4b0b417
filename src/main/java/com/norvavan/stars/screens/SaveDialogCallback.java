package com.norvavan.stars.screens;

import com.norvavan.common.data.PlayerData;
import com.norvavan.popup.DialogListener;

// 저장 다이얼로그의 확인/닫기 결과를 받는 콜백 클래스
class SaveDialogCallback implements DialogListener {
    final ScreenMain screen;

    SaveDialogCallback(ScreenMain screen) {
        this.screen = screen;
    }

    // [확인] 클릭 — HUD 를 갱신한 뒤 저장한다
    public void onConfirm() {
        // Only confirm refreshes the HUD (with true). Both buttons save PlayerData.
        screen.hud.update(screen, true);
        PlayerData.getInstance(screen.activity).save();
    }

    // [닫기] 클릭 — 저장만 수행한다
    public void onClose() {
        // Closing still saves, so dismissing the dialog loses nothing.
        PlayerData.getInstance(screen.activity).save();
    }
}
