/*
 * Marker whose public constructor ignores its byte and delegates to the private one; CheckTimer
 * keeps one instance as its companion.
 */
package com.fenbeza.ui;

public final class PrivateCtorMarker {
	private PrivateCtorMarker() {
	}

	public PrivateCtorMarker(final byte b) {
		this();
	}
}
