/*
 * Keeps a list of audio entities and a master volume that starts at 1.0. setMasterVolume stores
 * the new value and then passes it to each entity in the list. releaseAll stops each entity before
 * releasing it, walking the list from the last added to the first.
 */
package org.andengine.audio;

import java.util.ArrayList;

public abstract class BaseAudioManager<T extends IAudioEntity> implements IAudioManager<T> {
	protected final ArrayList<T> mAudioEntities;
	protected float mMasterVolume;

	public BaseAudioManager() {
		this.mAudioEntities = new ArrayList<T>();
		this.mMasterVolume = 1.0f;
	}

	@Override
	public void add(final T pItem) {
		this.mAudioEntities.add(pItem);
	}

	@Override
	public float getMasterVolume() {
		return this.mMasterVolume;
	}

	@Override
	public void releaseAll() {
		ArrayList<T> items = this.mAudioEntities;
		for (int i = items.size() - 1; i >= 0; i--) {
			T item = items.get(i);
			item.stop();
			item.release();
		}
	}

	@Override
	public boolean remove(final T pItem) {
		return this.mAudioEntities.remove(pItem);
	}

	@Override
	public void setMasterVolume(final float pMasterVolume) {
		// The value is stored first, then passed to each entity, last added first.
		this.mMasterVolume = pMasterVolume;
		ArrayList<T> items = this.mAudioEntities;
		for (int i = items.size() - 1; i >= 0; i--) {
			items.get(i).onMasterVolumeChanged(pMasterVolume);
		}
	}
}
