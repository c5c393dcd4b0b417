/*
 * Button that only gives press feedback: it enlarges on press and restores on release, with no
 * other action.
 */
package com.norvavan.stars.screens;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

// 터치 시 확대 동작만 있는 스케일링 버튼
class ScalingButton extends Sprite {
    final LoginScreen screen;

    ScalingButton(LoginScreen screen, float x, float y, ITextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
        super(x, y, textureRegion, vertexBufferObjectManager);
        this.screen = screen;
    }

    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (pSceneTouchEvent.isActionDown()) {
            // A press scales to 1.05 × the login screen's scaleFactor; for example, 1.0 becomes
            // 1.05.
            setScale(screen.scaleFactor * 1.05f);
        } else if (pSceneTouchEvent.isActionUp()) {
            setScale(screen.scaleFactor);
        }
        // Every touch action is consumed, even though nothing else happens.
        return true;
    }
}
