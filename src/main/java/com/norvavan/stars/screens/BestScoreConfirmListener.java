/*
 * Confirming the shop menu opened from the login screen rebuilds the best-score label, star
 * counter and shop button via GameScene.update(LoginScreen); closing does nothing.
 */
package com.norvavan.stars.screens;

import com.norvavan.popup.DialogListener;

class BestScoreConfirmListener implements DialogListener
{
	final BestScoreButtonListener parent;

	BestScoreConfirmListener(BestScoreButtonListener listener)
	{
		parent=listener;
	}
	@Override
	public void onClose() {
		
	}

	@Override
	public void onConfirm() {
		parent.gameScene.update(parent.screen);
	}

}
