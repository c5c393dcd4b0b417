/*
 * Gives each particle a random velocity through the superclass, then an acceleration pointing
 * against that velocity so the particle starts slowing at once.
 */
package com.norvavan.effect.firework;

import org.andengine.entity.particle.Particle;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.sprite.Sprite;

class LaunchParticleInitializer extends VelocityParticleInitializer<Sprite> {
	final FireworkLauncher launcher;
	LaunchParticleInitializer(FireworkLauncher launcher, float pMinVelocityX,
			float pMaxVelocityX, float pMinVelocityY, float pMaxVelocityY) {
		super(pMinVelocityX, pMaxVelocityX, pMinVelocityY, pMaxVelocityY);
		this.launcher = launcher;
	}
	
	@Override
	public void onInitializeParticle(final  Particle<Sprite> pPariticle, final float pVelocityX, final float velocityY) {
		super.onInitializeParticle(pPariticle, pVelocityX, velocityY);

		try {
			// Acceleration is -1 times the x velocity and -1.2 or -1.5 times the y velocity;
			// velocity (200, 100) gives (-200, -120).
			if( velocityY > 0 ) {
				pPariticle.getPhysicsHandler().accelerate(-1*pVelocityX, -1.2f*velocityY);
			} else {
				pPariticle.getPhysicsHandler().accelerate(-1*pVelocityX, -1.5f*velocityY);
			}
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}
}
