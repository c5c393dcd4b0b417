package org.andengine.c.a;

import org.andengine.entity.Entity;

/**
 * Runnable that detaches one cell from its grid on the update thread.
 */
class l implements Runnable
{
	// ===========================================================
	// Fields
	// ===========================================================

	final k owner;
	final Entity cell;

	// ===========================================================
	// Constructors
	// ===========================================================

	l(k pOwner, Entity pCell)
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
