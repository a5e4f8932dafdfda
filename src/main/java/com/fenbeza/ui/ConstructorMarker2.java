/*
 * Empty final class whose public constructor ignores its byte argument and only delegates to the
 * private constructor.
 */
package com.fenbeza.ui;

public final class ConstructorMarker2 {
	private ConstructorMarker2() {
	}

	public ConstructorMarker2(byte b) {
		this();
	}
}
