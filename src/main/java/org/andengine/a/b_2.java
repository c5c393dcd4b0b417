package org.andengine.a;

import java.util.ArrayList;

/**
 * Keeps a list of entities and a master volume that starts at 1.0.
 */
public abstract class b_2<T extends c_2> implements d<T> {
	protected final ArrayList<T> a;
	protected float b;

	public b_2() {
		this.a = new ArrayList<T>();
		this.b = 1.0f;
	}

	@Override
	public void add(final T pItem) {
		this.a.add(pItem);
	}

	@Override
	public float getMasterVolume() {
		return this.b;
	}

	@Override
	public void releaseAll() {
		ArrayList<T> items = this.a;
		// Iterates from the end; items are stopped before they are released, and the list itself
		// is not cleared.
		for (int i = items.size() - 1; i >= 0; i--) {
			T item = items.get(i);
			item.stop();
			item.release();
		}
	}

	@Override
	public boolean remove(final T pItem) {
		return this.a.remove(pItem);
	}

	@Override
	public void setMasterVolume(final float pMasterVolume) {
		// The stored value is set first, and then each item is told about the change; no range
		// check is applied.
		this.b = pMasterVolume;
		ArrayList<T> items = this.a;
		for (int i = items.size() - 1; i >= 0; i--) {
			items.get(i).onMasterVolumeChanged(pMasterVolume);
		}
	}
}
