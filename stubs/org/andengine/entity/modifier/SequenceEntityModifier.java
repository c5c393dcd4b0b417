// Stand-in for the game engine (no registry serves it): runs modifiers one after another; its own listeners hear the start of the first and the end of the last.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier extends EntityModifier {
	private final IEntityModifier[] mSubModifiers;
	private final float mDuration;
	private int mCurrentIndex;

	public SequenceEntityModifier(final IEntityModifier... pEntityModifiers) {
		super(null);
		this.mSubModifiers = pEntityModifiers;
		float duration = 0;
		for (IEntityModifier modifier : pEntityModifiers) {
			duration += modifier.getDuration();
		}
		this.mDuration = duration;
	}

	@Override
	public float getDuration() {
		return this.mDuration;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (this.mFinished) {
			return 0;
		}
		if (!this.mStarted) {
			this.onModifierStarted(pItem);
		}
		float remaining = pSecondsElapsed;
		// A sub-modifier that ends early hands the rest of the time to the next one.
		while (!this.mFinished) {
			final IEntityModifier current = this.mSubModifiers[this.mCurrentIndex];
			remaining -= current.onUpdate(remaining, pItem);
			if (!current.isFinished()) {
				break;
			}
			this.mCurrentIndex++;
			if (this.mCurrentIndex >= this.mSubModifiers.length) {
				this.mCurrentIndex = this.mSubModifiers.length - 1;
				this.onModifierFinished(pItem);
			} else if (remaining <= 0) {
				break;
			}
		}
		return pSecondsElapsed - remaining;
	}

	@Override
	public void reset() {
		super.reset();
		this.mCurrentIndex = 0;
		for (IEntityModifier modifier : this.mSubModifiers) {
			modifier.reset();
		}
	}
}
