/*
 * Login-screen counterpart: a release attaches a new LevelMenu, with no dialog listener, to the
 * GameScene's screen. Press and move do nothing.
 */
package com.norvavan.stars.screens;

import com.norvavan.popup.LevelMenu;
import org.andengine.entity.layout.PressListener;

class PropsShopPressListener implements PressListener 
{
	final GameScene gameScene;

	PropsShopPressListener(GameScene scene)
	{
		this.gameScene=scene;
	}
	@Override
	public void onMove(float pX, float pY) {
		
	}

	@Override
	public void onPressDown(float pX, float pY) {
		
	}

	@Override
	public void onPressUp(float pX, float pY) {
		LevelMenu menu=new LevelMenu(gameScene.activity,gameScene.screen,0,0,null);
		gameScene.screen.attachChild(menu);
		return;
	}

}
