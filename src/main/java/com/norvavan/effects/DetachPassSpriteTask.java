/*
 * Detaches the popup's pass star sprite from the scene when run.
 */
package com.norvavan.effects;

class DetachPassSpriteTask implements Runnable {
	final LevelPopup popup;

	DetachPassSpriteTask(LevelPopup popup) {
		this.popup = popup;
	}

	@Override
	public void run() {
		popup.passSprite.detachSelf();
	}

}
