/*
 * Press handler for the game-screen star counter. Pressing down opens a ShopMenu whose confirm,
 * via RestartConfirmDialogListener, refreshes the tool button and star counter; releasing plays
 * the button sound.
 */
package com.norvavan.stars.screens;

import com.norvavan.popup.ShopMenu;
import org.andengine.entity.layout.PressListener;

class RestartButtonListener implements PressListener
{
	final ScreenMain screen;
	final GameScene gameScene;

	RestartButtonListener(GameScene gameScene,ScreenMain glrd) 
	{
		super();
		this.gameScene=gameScene;
		this.screen=glrd;
	}

	@Override
	public void onMove(float pX, float pY) {
		
	}


	@Override
	public void onPressDown(float pX, float pY) 
	{
		ShopMenu menu=new ShopMenu(gameScene.activity,screen,
				0,0,
				new RestartConfirmDialogListener(this));
		screen.attachChild(menu);
	}
	


	@Override 
	public void onPressUp(float pX, float pY) 
	{
		gameScene.activity.palySound("button_start.mp3");
	}

}
