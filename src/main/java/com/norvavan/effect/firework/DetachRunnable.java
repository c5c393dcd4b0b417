/*
 * Runnable that detaches its holder's firework from its parent, printing any exception instead of
 * throwing it.
 */
package com.norvavan.effect.firework;

class DetachRunnable implements Runnable {
	final FireworkDetacher holder;
	DetachRunnable(FireworkDetacher holder) {
		this.holder = holder;
	}
	
	@Override
	public void run() {
		try {
			holder.firework.detachSelf();
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}
}
