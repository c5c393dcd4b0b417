package com.norvavan.stars.screens;

import com.norvavan.popup.DialogListener;

// 나가기 다이얼로그 결과를 받는 콜백 클래스
class ExitDialogCallback implements DialogListener {
    final LoginScreen screen;

    ExitDialogCallback(LoginScreen screen) {
        this.screen = screen;
    }

    // [확인] 클릭 — 앱 종료
    public void onConfirm() {
        // Confirm closes the whole activity, not just this screen.
        screen.activity.finish();
    }

    // [닫기] 클릭 — backPressed 해제
    public void onClose() {
        // Close only clears backPressed; the app keeps running.
        screen.backPressed = false;
    }
}
