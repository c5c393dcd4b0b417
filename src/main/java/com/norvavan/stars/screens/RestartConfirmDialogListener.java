/*
 * Confirming the shop menu queues a refresh of the tool button and star counter through
 * update(ScreenMain, boolean); closing does nothing.
 */
package com.norvavan.stars.screens;

import com.norvavan.popup.DialogListener;

class RestartConfirmDialogListener implements DialogListener
{
	final RestartButtonListener parent;

	RestartConfirmDialogListener(RestartButtonListener listener)
	{
		parent=listener;
	}
	@Override
	public void onClose() {
		
	}

	@Override
	public void onConfirm() {
		parent.gameScene.update(parent.screen,true);
	}

}
