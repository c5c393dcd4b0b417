/*
 * Update-thread task that detaches a fading score text from the popups' scene after its fade ends.
 */
package com.norvavan.effects;

class RemoveScoreTask implements Runnable {
	final ScoreFadeListener listener;
	
	RemoveScoreTask(ScoreFadeListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		this.listener.owner.scene.detachChild(listener.text);
	}
}
