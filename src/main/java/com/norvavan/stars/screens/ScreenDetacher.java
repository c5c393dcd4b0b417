/*
 * Runnable that detaches the given star-select panel from its parent when run.
 */
package com.norvavan.stars.screens;

class ScreenDetacher implements Runnable {
	final StarSelectPanel screen;

	ScreenDetacher(StarSelectPanel screen) {
		this.screen = screen;
	}

	public void run() {
		screen.detachSelf();
	}

}
