/*
 * Runnable whose run detaches the given LevelMenu from its parent entity.
 */
package com.norvavan.popup;

class LevelDetacher implements Runnable {

	final LevelMenu owner;

	LevelDetacher(LevelMenu owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		this.owner.detachSelf();
	}
}
