// Stand-in for the game engine (no registry serves it): colours each particle.
package org.andengine.c.c.b;

import org.andengine.c.c.a_2;
import org.andengine.entity.Entity;

public class f<T extends Entity> implements IParticleInitializer<T> {
	private final float mRed;
	private final float mGreen;
	private final float mBlue;

	public f(final float pRed, final float pGreen, final float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}

	@Override
	public void onInitializeParticle(final a_2<T> pParticle) {
		pParticle.getEntity().setColor(this.mRed, this.mGreen, this.mBlue);
	}
}
