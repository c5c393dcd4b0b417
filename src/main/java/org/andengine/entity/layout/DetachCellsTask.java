/*
 * Runnable that detaches every child of its GridLayout when run; GridLayout.clear posts it to the
 * activity's update thread.
 */
package org.andengine.entity.layout;

class DetachCellsTask implements Runnable
{
	// ===========================================================
	// Fields
	// ===========================================================
	final GridLayout owner;

	// ===========================================================
	// Constructors
	// ===========================================================

	DetachCellsTask(GridLayout pOwner)
	{
		owner = pOwner;
	}

	@Override
	public void run()
	{
		owner.detachChildren();
	}
}
