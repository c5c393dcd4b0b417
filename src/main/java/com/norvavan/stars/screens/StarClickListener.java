package com.norvavan.stars.screens;

import org.andengine.opengl.texture.region.TextureRegion;

// 도구로 선택한 별의 종류를 바꾸거나 취소하는 콜백 클래스
class StarClickListener implements StarSpriteListener {
    final ScreenMain screen;
    final int row;
    final int col;

    StarClickListener(ScreenMain screen, int row, int col) {
        this.screen = screen;
        this.row = row;
        this.col = col;
    }

    // 교체를 취소한다: 별의 깜빡임을 중단하고, 도구 모드를 해제하고, 도구 소모를 되돌린다
    public void onCancel() {
        // Cancelling stops the flashing, leaves tool mode and refunds the tool cost.
        screen.starGrid[row][col].stopFlash();
        screen.hud.toolMode = 0;
        screen.hud.cancelToolsExpense();
        screen.hud.colorTool.stopFlash();
    }

    // 선택한 종류의 별로 스프라이트를 교체하고 도구를 1개 소모한다
    public void onClick(int newValue, float x, float y) {
        screen.starGrid[row][col].stopFlash();
        screen.hud.toolMode = 0;
        screen.hud.colorTool.stopFlash();
        // A reference to the old sprite is kept first, so it can be removed after the new one is
        // attached and registered as a touch area.
        StarSprite starSprite = screen.starGrid[row][col].getStarSprite();
        TextureRegion starTex = screen.getStarTexture(newValue);
        screen.starGrid[row][col].setStarSprite(newValue, starTex);
        screen.starLayer.attachChild(screen.starGrid[row][col].getStarSprite());
        screen.registerTouchArea(screen.starGrid[row][col].getStarSprite());
        // 기존 스프라이트를 제거한다
        screen.unregisterTouchArea(starSprite);
        screen.starGrid[row][col].removeSprite(starSprite);
        // The tool is charged only after the swap has succeeded; onCancel refunds instead.
        screen.hud.onToolsExpense(screen, 1);
    }
}
