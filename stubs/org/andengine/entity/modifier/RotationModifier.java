// Stand-in for the game engine (no registry serves it): rotates an entity (degrees, clockwise on screen).
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class RotationModifier extends ValueSpanEntityModifier {
	public RotationModifier(final float pDuration, final float pFromRotation, final float pToRotation) {
		super(pDuration, pFromRotation, pToRotation, pFromRotation, pToRotation, null, null);
	}

	@Override
	protected void onSetValues(final IEntity pEntity, final float pRotation, final float pUnused) {
		pEntity.setRotation(pRotation);
	}
}
