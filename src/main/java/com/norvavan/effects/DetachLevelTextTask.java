/*
 * Detaches the popup's level banner group from the scene when run.
 */
package com.norvavan.effects;

class DetachLevelTextTask implements Runnable {
	final LevelPopup popup;

	DetachLevelTextTask(LevelPopup popup) {
		this.popup = popup;
	}

	@Override
	public void run() {
		popup.levelTextGroup.detachSelf();
	}

}
