/*
 * Task with an empty run, posted by onExitGame.
 */
package com.norvavan.ads;

class EmptyRunnable implements Runnable {
	final AdManager manager;

	EmptyRunnable(AdManager manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
	}
}
