// Stand-in for the game engine (no registry serves it): base of the engine's runtime exceptions.
package org.andengine.e.f;

public class b extends RuntimeException {
	public b() {
		super();
	}

	public b(final String pMessage) {
		super(pMessage);
	}

	public b(final String pMessage, final Throwable pThrowable) {
		super(pMessage, pThrowable);
	}

	public b(final Throwable pThrowable) {
		super(pThrowable);
	}
}
