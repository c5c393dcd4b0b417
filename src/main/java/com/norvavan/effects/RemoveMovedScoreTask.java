/*
 * Update-thread task that detaches a score text from the popups' scene after its move ends.
 */
package com.norvavan.effects;

class RemoveMovedScoreTask implements Runnable {
	final MoveScoreListener listener;
	
	RemoveMovedScoreTask(MoveScoreListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void run() {
		this.listener.owner.scene.detachChild(listener.text);
	}
}
