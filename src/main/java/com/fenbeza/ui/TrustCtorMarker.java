/*
 * Marker whose public constructor ignores its byte and calls the private one; TrustAllManager
 * holds one instance as its companion.
 */
package com.fenbeza.ui;

public final class TrustCtorMarker {


	private TrustCtorMarker() {
	}

	public TrustCtorMarker(final byte b) {
		this();
	}

}
