package com.norvavan.stars.screens;

/**
 * Runnable that removes a cell's sprite and overlay, then reports the given result code.
 */
class RemoveSpritesTask implements Runnable {
	final int resultCode;
	final StarCell gameScene;
	final FinishCallback finishCallback;

	RemoveSpritesTask(final StarCell sceneMainGame,FinishCallback callback,int code ) {
		this.gameScene = sceneMainGame;
		this.finishCallback=callback;
		this.resultCode=code;
	}

	@Override public void run() 
	{
		// Remove the sprite.
		gameScene.starSprite.detachSelf();
		// The sprite field is cleared after detaching, so running this a second time would throw
		// on null.
		gameScene.starSprite=null;
		if(gameScene.selectOverlay!=null)
		{
			gameScene.selectOverlay.detachSelf();
			gameScene.selectOverlay=null;
		}
		
		// The callback runs only after both sprites are detached.
		if(finishCallback!=null)
			finishCallback.Finished(resultCode); 

	}
}
