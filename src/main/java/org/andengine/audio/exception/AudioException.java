package org.andengine.audio.exception;

import org.andengine.util.exception.AndEngineRuntimeException;

/**
 * Exception type that adds no behavior of its own; each constructor forwards its arguments
 * unchanged to AndEngineRuntimeException.
 */
public class AudioException extends AndEngineRuntimeException {
	public AudioException() {
		super();
	}

	public AudioException(final String pMessage) {
		super(pMessage);
	}

	/**
	 * Prefer this form when wrapping a failure, so both the message and its cause are kept.
	 */
	public AudioException(final String pMessage, final Throwable pThrowable) {
		super(pMessage, pThrowable);
	}

	public AudioException(final Throwable pThrowable) {
		super(pThrowable);
	}
}
