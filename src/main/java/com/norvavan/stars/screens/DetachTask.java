package com.norvavan.stars.screens;

import org.andengine.entity.sprite.Sprite;

/**
 * Runnable that detaches one sprite; gameScene is stored but never read.
 */
class DetachTask implements Runnable {
	final Sprite sprite;
	final StarCell gameScene;

	DetachTask(final StarCell sceneMainGame,Sprite sp ) {
		this.gameScene = sceneMainGame;
		this.sprite=sp;
	}

	@Override public void run() {
		// Remove the sprite.
	    	sprite.detachSelf();
	}
}
