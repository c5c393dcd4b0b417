// Stand-in for the game engine (no registry serves it): a time-based change applied to an item.
package org.andengine.util.modifier;

public interface IModifier<T> {
	public float getDuration();

	public boolean isFinished();

	public void reset();

	public boolean isAutoUnregisterWhenFinished();

	public void setAutoUnregisterWhenFinished(boolean pAutoUnregisterWhenFinished);

	public void addModifierListener(IModifierListener<T> pModifierListener);

	/** Advances by up to pSecondsElapsed and returns the seconds it used (less when it finished on the way). */
	public float onUpdate(float pSecondsElapsed, T pItem);

	public static interface IModifierListener<T> {
		public void onModifierStarted(IModifier<T> pModifier, T pItem);

		public void onModifierFinished(IModifier<T> pModifier, T pItem);
	}
}
