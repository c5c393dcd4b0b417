/*
 * Loading scene: a white background with the activity's loadingTexture centred and rotating.
 */
package com.norvavan.stars.screens;

import com.norvavan.stars.MainActivity;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;

// 흰 배경 가운데에 로딩 텍스처를 반복 모디파이어와 함께 표시하는 Scene
public class SpinningLogoScene extends Scene {

    public SpinningLogoScene(MainActivity activity) {
        setBackground(new Background(1, 1, 1));
        // If the texture is not loaded, the scene shows only the white background.
        if (activity.loadingTexture != null) {
            float texW = activity.loadingTexture.getWidth();
            float texH = activity.loadingTexture.getHeight();
            // For example, a camera width of 480 and a texture width of 100 give x = 190.
            float x = (MainActivity.cameraWidth - texW) / 2f;
            float y = (MainActivity.cameraHeight - texH) / 2f;
            Sprite spinningLogo = new Sprite(x, y, activity.loadingTexture, activity.getVertexBufferObjectManager());
            // One full turn takes 2 seconds, and the loop repeats it with no end.
            spinningLogo.registerEntityModifier(new LoopEntityModifier(
                    new RotationModifier(2f, 0, 360)));
            attachChild(spinningLogo);
        }
    }
}
