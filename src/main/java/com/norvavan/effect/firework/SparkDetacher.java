package com.norvavan.effect.firework;

/**
 * Removes the spark system from the scene on the update thread, after the update that ended it.
 */
class SparkDetacher implements OnFinishedListener {
	final SparkEffect effect;
	final BurstParticleSystem system;
	SparkDetacher(SparkEffect effect, BurstParticleSystem system) {
		this.effect = effect;
		this.system = system;
	}
	
	@Override
	public void onFinished() {
		effect.activity.runOnUpdateThread(() -> effect.scene.detachChild(system));
	}
}
