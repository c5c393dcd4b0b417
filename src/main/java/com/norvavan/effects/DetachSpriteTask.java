/*
 * Detaches the star sprite held by a StarFadeListener once its fade finishes.
 */
package com.norvavan.effects;

class DetachSpriteTask implements Runnable {
	final StarFadeListener listener;

	DetachSpriteTask(StarFadeListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.sprite.detachSelf();
	}

}
