/*
 * Runnable that refreshes the game-screen tool button and star counter; update(ScreenMain,
 * boolean) posts it to the update thread.
 */
package com.norvavan.stars.screens;

class ToolCountUpdater implements Runnable 
{
	
	final GameScene gameScene;

	ToolCountUpdater(GameScene scene) {
		this.gameScene=scene;
	}
	
	@Override
	public void run() {
		gameScene.toolButton.upDate();
		gameScene.levelStarCounter.upDateNumber();
	}

}
