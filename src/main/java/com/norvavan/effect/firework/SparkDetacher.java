package com.norvavan.effect.firework;

/**
 * Removes the spark system from the scene directly, without posting it to the update thread.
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
		effect.scene.detachChild(system);
	}
}
