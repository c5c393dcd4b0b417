/*
 * Turns each cell's star sprite into a touch target: on release it forwards the touch point, in
 * scene coordinates, to the cell's data listener. The listener's return value decides whether the
 * release is consumed.
 */
package com.norvavan.stars.screens;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

// 셀의 별 스프라이트: 터치를 떼면 셀의 BoardClickListener 로 전달한다
class BoardTouchArea extends StarSprite {
    final StarCell owner;

    BoardTouchArea(StarCell ownerRef, float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        owner = ownerRef;
    }

    public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
            float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // A press does nothing here, but it still reaches the final return true, so this area
        // keeps the gesture.
        if (pSceneTouchEvent.isActionDown()) {  }
        else if (pSceneTouchEvent.isActionUp()) {
            // If the cell has no sprite, the release skips the listener and is consumed.
            if (owner.starSprite != null) {
                // 로컬 좌표에 스프라이트 위치를 더해 씬 좌표로 바꾼다
                float sceneX = owner.starSprite.getX() + pTouchAreaLocalX;
                float sceneY = owner.starSprite.getY() + pTouchAreaLocalY;
                return owner.data.onClick(owner, sceneX, sceneY);
            }
        }
        // Presses, moves and any other actions are always reported as handled.
        return true;
    }
}
