/*
 * Press handler for the login-screen star counter. Pressing down opens a ShopMenu, and its confirm
 * refreshes the best-score HUD through BestScoreConfirmListener; releasing plays the button sound.
 */
package com.norvavan.stars.screens;

import com.norvavan.popup.ShopMenu;
import org.andengine.entity.layout.PressListener;

class BestScoreButtonListener implements PressListener
{
	final LoginScreen screen;
	final GameScene gameScene;

	BestScoreButtonListener(GameScene gameScene,LoginScreen loginScreen) 
	{
		super();
		this.gameScene=gameScene;
		this.screen=loginScreen;
	}

	@Override
	public void onMove(float pX, float pY) {
		
	}


	@Override
	public void onPressDown(float pX, float pY) 
	{
		// The menu goes on gameScene.screen, which for the login form of GameScene is the same
		// LoginScreen passed here.
		ShopMenu menu=new ShopMenu(gameScene.activity,gameScene.screen,
				0,0,
				new BestScoreConfirmListener(this));
		gameScene.screen.attachChild(menu);
	}
	


	@Override 
	public void onPressUp(float pX, float pY) 
	{
		gameScene.activity.palySound("button_start.mp3");
	}

}
