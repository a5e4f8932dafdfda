/*
 * Declares no members, and its private constructor prevents instances.
 */
package com.fenbeza.ui;

public final class PortalConstants {
	private PortalConstants() {
	}
}
