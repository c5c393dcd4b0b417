package org.andengine.c.a;

/**
 * Runnable that detaches all children of a grid on the update thread.
 */
class m implements Runnable
{
	// ===========================================================
	// Fields
	// ===========================================================
	final k owner;

	// ===========================================================
	// Constructors
	// ===========================================================

	m(k pOwner)
	{
		owner = pOwner;
	}

	@Override
	public void run()
	{
		owner.detachChildren();
	}
}
