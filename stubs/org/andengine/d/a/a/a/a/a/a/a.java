// Stand-in for the game engine (no registry serves it): texture pack parse failure.
package org.andengine.d.a.a.a.a.a.a;

public class a extends Exception {
	private static final long serialVersionUID = 1L;

	public a(final String pMessage, final Throwable pThrowable) {
		super(pMessage, pThrowable);
	}
}
