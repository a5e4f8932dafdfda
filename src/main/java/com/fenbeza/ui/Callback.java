/*
 * Callback with one method that takes no arguments and returns nothing.
 */
package com.fenbeza.ui;

public interface Callback {
	void execute();
}
