/*
 * Promotion button: a press enlarges it and plays a sound, and the release opens the more-apps
 * page.
 */
package com.norvavan.stars.screens;

import com.norvavan.ads.AdManager;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

// 다른 앱 홍보 버튼: 터치 시 확대 + 효과음, 떼면 AdManager.moreApp 호출
class MoreAppButton extends Sprite {
    final LoginScreen screen;

    MoreAppButton(LoginScreen screen, float x, float y, ITextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
        super(x, y, textureRegion, vertexBufferObjectManager);
        this.screen = screen;
    }

    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (pSceneTouchEvent.isActionDown()) {
            // The button grows 5% past the screen's scaleFactor, and the release restores it.
            setScale(screen.scaleFactor * 1.05f);
            // The sound plays on press, before the action, so there is feedback even if the finger
            // slides off.
            screen.activity.palySound("button_start.mp3");
        } else if (pSceneTouchEvent.isActionUp()) {
            setScale(screen.scaleFactor);
            // The call goes through the AdManager instance tied to the activity.
            AdManager.getInstance(screen.activity).moreApp(screen.activity);
        }
        return true;
    }
}
