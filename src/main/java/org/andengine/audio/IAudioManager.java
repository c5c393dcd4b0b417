/*
 * Contract for a registry of audio entities sharing one master volume; BaseAudioManager implements
 * it.
 */
package org.andengine.audio;

public interface IAudioManager<T extends IAudioEntity> {
	public void add(final T pAudioEntity);

	public float getMasterVolume();

	public void releaseAll();

	public boolean remove(final T pAudioEntity);

	public void setMasterVolume(final float pMasterVolume);
}
