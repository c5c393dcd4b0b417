/*
 * Listener for the dialog shown when stars run short. Confirming queues a refresh of the tool
 * button and star counter; closing does nothing.
 */
package com.norvavan.stars.screens;

import com.norvavan.popup.DialogListener;

class RestartConfirmListener implements DialogListener
{
	final ScreenMain screen;
	final GameScene gameScene;

	RestartConfirmListener(GameScene scene,final ScreenMain pScreen)
	{
		super();
		this.gameScene=scene;
		this.screen=pScreen;
	}
	@Override
	public void onClose() 
	{
		
	}

	@Override
	public void onConfirm()
	{
		gameScene.update(screen,true);
	}

}
