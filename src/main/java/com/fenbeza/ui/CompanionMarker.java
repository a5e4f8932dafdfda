/*
 * Empty class whose public constructor ignores its byte argument and only delegates to the private
 * no-argument constructor.
 */
package com.fenbeza.ui;

public class CompanionMarker {
	private CompanionMarker() {
	}

	public CompanionMarker(byte b) {
		this();
	}
}
