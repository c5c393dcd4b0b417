// Stand-in for the game engine (no registry serves it): base of the engine's runtime exceptions.
package org.andengine.util.exception;

public class AndEngineRuntimeException extends RuntimeException {
	public AndEngineRuntimeException() {
		super();
	}

	public AndEngineRuntimeException(final String pMessage) {
		super(pMessage);
	}

	public AndEngineRuntimeException(final String pMessage, final Throwable pThrowable) {
		super(pMessage, pThrowable);
	}

	public AndEngineRuntimeException(final Throwable pThrowable) {
		super(pThrowable);
	}
}
