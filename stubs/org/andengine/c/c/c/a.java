// Stand-in for the game engine (no registry serves it): fades each particle between two life times.
package org.andengine.c.c.c;

import org.andengine.c.c.a_2;
import org.andengine.entity.Entity;

public class a<T extends Entity> implements IParticleModifier<T> {
	private final float mFromTime;
	private final float mToTime;
	private final float mFromAlpha;
	private final float mToAlpha;

	public a(final float pFromTime, final float pToTime, final float pFromAlpha, final float pToAlpha) {
		this.mFromTime = pFromTime;
		this.mToTime = pToTime;
		this.mFromAlpha = pFromAlpha;
		this.mToAlpha = pToAlpha;
	}

	@Override
	public void onInitializeParticle(final a_2<T> pParticle) {
		pParticle.getEntity().setAlpha(this.mFromAlpha);
	}

	@Override
	public void onUpdateParticle(final a_2<T> pParticle) {
		final float lifeTime = pParticle.getLifeTime();
		if (lifeTime > this.mFromTime && lifeTime < this.mToTime) {
			final float percentageDone = (lifeTime - this.mFromTime) / (this.mToTime - this.mFromTime);
			pParticle.getEntity().setAlpha(this.mFromAlpha + percentageDone * (this.mToAlpha - this.mFromAlpha));
		}
	}
}
