/*
 * Release handler for the game-screen tool button. It attaches a new LevelMenu with no dialog
 * listener to the screen; press and move do nothing.
 */
package com.norvavan.stars.screens;

import com.norvavan.popup.LevelMenu;
import org.andengine.entity.layout.PressListener;

class PropsShopButtonListener implements PressListener
{
	final ScreenMain screen;
	final GameScene gameScene;

	PropsShopButtonListener(GameScene scene,ScreenMain scene2)
	{
		super();
		this.gameScene=scene;
		this.screen=scene2;
	}

	@Override
	public void onMove(float pX, float pY) {
		
	}


	@Override
	public void onPressDown(float pX, float pY) {
		
	}


	@Override
	public void onPressUp(float pX, float pY) 
	{
		LevelMenu menu=new LevelMenu(gameScene.activity,screen,0,0,null);
		screen.attachChild(menu);
	}

}
