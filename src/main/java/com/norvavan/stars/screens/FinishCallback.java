/*
 * Callback that receives a result code when a removal task finishes.
 */
package com.norvavan.stars.screens;

public interface FinishCallback
{
	public abstract void Finished(int resultCode);
}
