/*
 * A tappable back-button sprite for the game screen. Releasing a touch on it opens a settings
 * popup, and confirming that popup calls back() on the owning ScreenMain through
 * BackConfirmListener.
 */
package com.norvavan.stars.screens;

import com.norvavan.popup.SettingsPopup;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class BackButtonSprite extends Sprite
{
	final ScreenMain screen;
	final GameScene gameScene;

	BackButtonSprite(final GameScene scene,float x, float y, 
			ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager,final ScreenMain pScreen) {
		super(x, y, pTextureRegion, pVertexBufferObjectManager);
		this.gameScene=scene;
		this.screen=pScreen;
	}
	
    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, 
            final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        // Only the release opens a popup, so each completed tap attaches one new popup. Every
        // touch action returns true and is consumed.
        if(pSceneTouchEvent.isActionUp()==true){
              
        	SettingsPopup popup=
        			new SettingsPopup
        			(gameScene.activity,screen,0,0,new BackConfirmListener(this));
        	
        	screen.attachChild(popup);
        }
        return true;
    }
}
