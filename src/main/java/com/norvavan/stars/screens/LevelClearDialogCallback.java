package com.norvavan.stars.screens;

import com.norvavan.common.data.PlayerData;
import com.norvavan.popup.DialogListener;

// 게임 종료 다이얼로그 결과를 받는 콜백 클래스
class LevelClearDialogCallback implements DialogListener {
    final ScreenMain screen;

    LevelClearDialogCallback(ScreenMain screen) {
        this.screen = screen;
    }

    // [확인] 클릭 — bestScore 로 현재 점수를 되돌려 저장하고, 보드를 새로 만들어 이어간다
    public void onConfirm() {
        // Current score goes back to bestScore both on screen and in PlayerData, and is saved
        // before the board is rebuilt.
        screen.currentScore = screen.bestScore;
        PlayerData.getInstance(screen.activity).savedScore = screen.bestScore;
        PlayerData.getInstance(screen.activity).save();
        screen.hud.update(screen, true);

        // Counts each continue taken through this dialog.
        screen.continuePlayLevel++;

        screen.reInitStarList();
    }

    // [닫기] 클릭 — 게임 종료 처리
    public void onClose() {
        // Close hands over to onGameOver, with no save here.
        screen.onGameOver();
    }
}
