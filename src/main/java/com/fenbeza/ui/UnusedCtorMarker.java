/*
 * Marker with a private constructor and a public one that ignores its byte argument and delegates
 * to it.
 */
package com.fenbeza.ui;

public final class UnusedCtorMarker {

	private UnusedCtorMarker() {
	}

	public UnusedCtorMarker(final byte b) {
		this();
	}
}
