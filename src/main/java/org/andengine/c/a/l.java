package org.andengine.c.a;

import org.andengine.c.a_2;

/**
 * Runnable that detaches one cell from its grid on the update thread.
 */
class l implements Runnable
{
	// ===========================================================
	// Fields
	// ===========================================================

	final k owner;
	final a_2 cell;

	// ===========================================================
	// Constructors
	// ===========================================================

	l(k pOwner, a_2 pCell)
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
