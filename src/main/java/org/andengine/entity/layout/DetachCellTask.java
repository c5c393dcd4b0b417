/*
 * Runnable that detaches one cell from its GridLayout when run. GridLayout.removeCell posts it to
 * the activity's update thread, so the detach happens there rather than on the caller's thread.
 */
package org.andengine.entity.layout;

import org.andengine.entity.Entity;

class DetachCellTask implements Runnable
{
	// ===========================================================
	// Fields
	// ===========================================================

	final GridLayout owner;
	final Entity cell;

	// ===========================================================
	// Constructors
	// ===========================================================

	DetachCellTask(GridLayout pOwner, Entity pCell)
	{
		owner = pOwner;
		cell = pCell;

	}

	@Override
	public void run()
	{
		owner.detachChild(cell);

	}
}
