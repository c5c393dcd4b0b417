/*
 * Runnable posted by GameScene.update(ScreenMain). It writes the given level and target into the
 * HUD texts, blinks the target, and refreshes the tool button and star counter.
 */
package com.norvavan.stars.screens;

import com.norvavan.stars.LanguageConfig;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.modifier.AlphaModifier;

class LevelTextUpdater implements Runnable 
{
	final int level;
	final int target;
	final GameScene gameScene;

	LevelTextUpdater(GameScene scene,int pLevel,int pTarget)
	{
		this.level=pLevel;
		this.target=pTarget;
		this.gameScene=scene;
	}
	
	@Override
	public void run() {
		// A failure at any step is printed and swallowed, and the remaining steps are skipped.
		try
		{
		String levelStr="关卡:"+String.valueOf(this.level);
		String targetStr="目标:"+String.valueOf(this.target);
		if(LanguageConfig.language=="English")
		{
			levelStr="LV:"+String.valueOf(this.level);
			targetStr="Targ:"+String.valueOf(this.target);
		}
		gameScene.levelText.setText(levelStr);
		gameScene.targetText.setText(targetStr);
		// Sixteen loops of a 0.4 s fade out and in give 6.4 s of blinking, longer than the 4 s at
		// start-up; the modifier unregisters itself when done.
		LoopEntityModifier  looper=new LoopEntityModifier(new SequenceEntityModifier( 
				new AlphaModifier(0.2f, 1.0f,0.0f),
				new AlphaModifier(0.2f,0.0f,1.0f)
			), 16);
		looper.setAutoUnregisterWhenFinished(true);
		gameScene.targetText.registerEntityModifier(looper);
		gameScene.toolButton.upDate();
		gameScene.levelStarCounter.upDateNumber();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

}
