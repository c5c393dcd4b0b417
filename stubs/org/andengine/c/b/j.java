// Stand-in for the game engine (no registry serves it): moves an entity along x only.
package org.andengine.c.b;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ValueSpanEntityModifier;

public class j extends ValueSpanEntityModifier {
	public j(final float pDuration, final float pFromX, final float pToX, final org.andengine.e.h.a.h pEaseFunction) {
		super(pDuration, pFromX, pToX, pFromX, pToX, null, pEaseFunction);
	}

	@Override
	protected void onSetValues(final IEntity pEntity, final float pX, final float pUnused) {
		pEntity.setX(pX);
	}
}
