// Stand-in for the game engine (no registry serves it): expires a particle once it is entirely outside the camera.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.particle.Particle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.engine.camera.Camera;

public class OffCameraExpireParticleModifier<T extends Sprite> implements IParticleModifier<T> {
	private final Camera mCamera;

	public OffCameraExpireParticleModifier(final Camera pCamera) {
		this.mCamera = pCamera;
	}

	@Override
	public void onInitializeParticle(final Particle<T> pParticle) {
	}

	@Override
	public void onUpdateParticle(final Particle<T> pParticle) {
		final T entity = pParticle.getEntity();
		final float[][] corners = { { 0, 0 }, { entity.getWidth(), 0 }, { 0, entity.getHeight() }, { entity.getWidth(), entity.getHeight() } };
		float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
		for (final float[] corner : corners) {
			final float[] scene = entity.convertLocalToSceneCoordinates(corner[0], corner[1]);
			minX = Math.min(minX, scene[0]);
			maxX = Math.max(maxX, scene[0]);
			minY = Math.min(minY, scene[1]);
			maxY = Math.max(maxY, scene[1]);
		}
		if (maxX < this.mCamera.getXMin() || minX > this.mCamera.getXMax() || maxY < this.mCamera.getYMin() || minY > this.mCamera.getYMax()) {
			pParticle.expire();
		}
	}
}
