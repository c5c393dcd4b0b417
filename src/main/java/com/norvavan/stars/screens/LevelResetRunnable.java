package com.norvavan.stars.screens;

// 보드를 비우고 다음 레벨 텍스트를 띄우는 작업
class LevelResetRunnable implements Runnable {
    final ScreenMain screen;

    LevelResetRunnable(ScreenMain screen) {
        this.screen = screen;
    }

    public void run() {
        // 별을 삭제한다
        screen.starLayer.detachChildren();
        // Clearing the board here lets the new stars be placed once the level text ends.
        screen.passShown = false;

        // 레벨 텍스트가 끝나면 LevelIntroListener 가 새 별을 배치한다
        screen.levelDialog.closePassLeve();
        screen.levelDialog.showLeveText(new LevelIntroListener(this));
        // Clicks are enabled again, and skipSave is reset so the next game over can be reported.
        screen.locked = false;
        ScreenMain.skipSave = false;
        screen.hud.update(screen);
    }
}
