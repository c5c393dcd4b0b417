package org.andengine.a.a;

import org.andengine.e.f.b;

/**
 * Exception type that adds no behavior of its own; each constructor forwards its arguments
 * unchanged to b.
 */
public class a extends b {
	public a() {
		super();
	}

	public a(final String pMessage) {
		super(pMessage);
	}

	public a(final String pMessage, final Throwable pThrowable) {
		super(pMessage, pThrowable);
	}

	public a(final Throwable pThrowable) {
		super(pThrowable);
	}
}
