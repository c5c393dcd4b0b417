/*
 * Runnable that detaches the sprite HintAnimator.onStop parked in retiredSprite, then clears that
 * field.
 */
package com.norvavan.stars.effects;

class HintDetacher implements Runnable {
	final HintAnimator owner;

	HintDetacher(HintAnimator owner) {
		this.owner = owner;
	}

	public void run() {
		owner.retiredSprite.detachSelf();
		owner.retiredSprite = null;
	}
}
