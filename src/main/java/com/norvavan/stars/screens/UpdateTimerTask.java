package com.norvavan.stars.screens;

import java.util.TimerTask;

// 타이머 태스크: 주기적으로 보드의 최대 그룹을 찾는다
class UpdateTimerTask extends TimerTask {
    final ScreenMain screen;

    UpdateTimerTask(ScreenMain screen) {
        this.screen = screen;
    }

    /**
     * Runs on the Timer thread, not the UI thread.
     */
    @Override
    public void run() {
        screen.findMaxGroup();
    }
}
