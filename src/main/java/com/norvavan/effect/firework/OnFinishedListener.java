/*
 * Callback a BurstParticleSystem calls once its last live particle is gone.
 */
package com.norvavan.effect.firework;

public interface OnFinishedListener {
	public void onFinished();
}
