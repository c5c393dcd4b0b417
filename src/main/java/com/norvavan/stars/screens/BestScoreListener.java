/*
 * Receives a score from the score service and, when it beats the stored best, writes it into
 * PlayerData and refreshes the login-screen HUD.
 */
package com.norvavan.stars.screens;

import com.google.developer.plugins.ScoreListener;
import com.norvavan.common.data.PlayerData;

class BestScoreListener implements ScoreListener
{
	final GameScene gameScene;
	final LoginScreen screen;

	BestScoreListener(GameScene scene,LoginScreen loginScreen)
	{
		super();
		this.gameScene=scene;
		this.screen=loginScreen;
	}

	@Override
	public void currentScore(long pScore) 
	{
		long score=pScore;
		if(score>PlayerData.getInstance(gameScene.activity).bestScore)
		{
			// The long is narrowed to int, so 2147483648 would be stored as -2147483648.
			PlayerData.getInstance(gameScene.activity).bestScore=(int)score;
			gameScene.update(screen);
		}
	}
	
}
