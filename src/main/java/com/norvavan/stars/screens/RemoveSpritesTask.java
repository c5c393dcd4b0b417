/*
 * Removes a star cell's sprite and selection overlay from the scene and clears both references. It
 * then reports resultCode to the callback, if one is given.
 */
package com.norvavan.stars.screens;

class RemoveSpritesTask implements Runnable {
	final int resultCode;
	final StarCell cell;
	final FinishCallback finishCallback;

	RemoveSpritesTask(final StarCell pCell,FinishCallback callback,int code ) {
		this.cell = pCell;
		this.finishCallback=callback;
		this.resultCode=code;
	}

	@Override public void run() 
	{
		// Remove the sprite.
		cell.starSprite.detachSelf();
		// starSprite must be non-null on entry. Both references are cleared before the callback
		// runs, so the callback sees the cell already emptied.
		cell.starSprite=null;
		if(cell.selectOverlay!=null)
		{
			cell.selectOverlay.detachSelf();
			cell.selectOverlay=null;
		}
		
		if(finishCallback!=null)
			finishCallback.Finished(resultCode); 

	}
}
