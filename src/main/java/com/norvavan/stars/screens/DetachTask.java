package com.norvavan.stars.screens;

import org.andengine.entity.sprite.Sprite;

/**
 * Runnable that detaches one sprite; the cell is stored but never read.
 */
class DetachTask implements Runnable {
	final Sprite sprite;
	final StarCell cell;

	DetachTask(final StarCell pCell,Sprite sp ) {
		this.cell = pCell;
		this.sprite=sp;
	}

	@Override public void run() {
		// Remove the sprite.
	    	sprite.detachSelf();
	}
}
