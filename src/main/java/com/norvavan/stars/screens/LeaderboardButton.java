/*
 * Leaderboard button with press feedback.
 */
package com.norvavan.stars.screens;

import com.norvavan.ads.AdManager;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

// 리더보드 버튼: 떼면 AdManager.showLeaderboard() 호출
class LeaderboardButton extends Sprite {
    final LoginScreen screen;

    LeaderboardButton(LoginScreen screen, float x, float y, ITextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
        super(x, y, textureRegion, vertexBufferObjectManager);
        this.screen = screen;
    }

    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (pSceneTouchEvent.isActionDown()) {
            // A press enlarges the button 5% past the login screen's scaleFactor, and the release
            // restores it.
            setScale(screen.scaleFactor * 1.05f);
        } else if (pSceneTouchEvent.isActionUp()) {
            setScale(screen.scaleFactor);
            // Only the release opens the leaderboard, so a press that moves off the button never
            // triggers it, through the AdManager instance tied to the activity.
            AdManager.getInstance(screen.activity).showLeaderboard();
        }
        return true;
    }
}
