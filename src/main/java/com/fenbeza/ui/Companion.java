/*
 * An empty class whose public constructor ignores its byte argument.
 */
package com.fenbeza.ui;

public final class Companion {
	private Companion() {
		super();
	}

	public Companion(byte marker) {
		this();
	}
}
