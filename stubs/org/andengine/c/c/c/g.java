// Stand-in for the game engine (no registry serves it): scales each particle between two life times.
package org.andengine.c.c.c;

import org.andengine.c.c.a_2;
import org.andengine.entity.Entity;

public class g<T extends Entity> implements IParticleModifier<T> {
	private final float mFromTime;
	private final float mToTime;
	private final float mFromScale;
	private final float mToScale;

	public g(final float pFromTime, final float pToTime, final float pFromScale, final float pToScale) {
		this.mFromTime = pFromTime;
		this.mToTime = pToTime;
		this.mFromScale = pFromScale;
		this.mToScale = pToScale;
	}

	@Override
	public void onInitializeParticle(final a_2<T> pParticle) {
		pParticle.getEntity().setScale(this.mFromScale);
	}

	@Override
	public void onUpdateParticle(final a_2<T> pParticle) {
		final float lifeTime = pParticle.getLifeTime();
		if (lifeTime > this.mFromTime && lifeTime < this.mToTime) {
			final float percentageDone = (lifeTime - this.mFromTime) / (this.mToTime - this.mFromTime);
			pParticle.getEntity().setScale(this.mFromScale + percentageDone * (this.mToScale - this.mFromScale));
		}
	}
}
