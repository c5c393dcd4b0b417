/*
 * Runnable that detaches its ResultDialog from its parent when run.
 */
package com.norvavan.popup;

class DetachTask implements Runnable {
	final ResultDialog owner;
	DetachTask(ResultDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		owner.detachSelf();
	}
}
