/*
 * Press and release feedback for the settings button, sized relative to the login screen's
 * scaleFactor.
 */
package com.norvavan.stars.screens;

import com.norvavan.popup.SettingsPopup;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

// 설정 다이얼로그 버튼: 떼면 SettingsPopup 을 화면에 붙인다
class InfoDialogButton extends Sprite {
    final LoginScreen screen;

    InfoDialogButton(LoginScreen screen, float x, float y, ITextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
        super(x, y, textureRegion, vertexBufferObjectManager);
        this.screen = screen;
    }

    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (pSceneTouchEvent.isActionDown()) {
            // A press enlarges the button 5% past the base scale; for example, a scaleFactor of
            // 0.8 becomes 0.84.
            setScale(screen.scaleFactor * 1.05f);
        } else if (pSceneTouchEvent.isActionUp()) {
            // The release restores the base scale before the popup opens.
            setScale(screen.scaleFactor);
            // Every release attaches a new popup at 0, 0 with a null final argument, so repeated
            // taps stack popups.
            screen.attachChild(new SettingsPopup(
                    screen.activity,
                    screen,
                    0,
                    0,
                    null));
        }
        // Every touch action is consumed.
        return true;
    }
}
