/*
 * Finish listener for one firework: when the burst ends it queues a DetachRunnable on the update
 * thread, which detaches the burst.
 */
package com.norvavan.effect.firework;

class FireworkDetacher implements OnFinishedListener {
	final FireworkLauncher launcher;
	final BurstParticleSystem firework;
	FireworkDetacher(FireworkLauncher launcher, BurstParticleSystem firework) {
		this.launcher = launcher;
		this.firework = firework;
	}
	
	@Override
	public void onFinished() {
		launcher.activity.runOnUpdateThread( new DetachRunnable(this) );
	}
}
