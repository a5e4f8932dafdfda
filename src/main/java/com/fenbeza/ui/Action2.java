/*
 * A callback interface with a single run method that takes no arguments and returns nothing.
 */
package com.fenbeza.ui;

interface Action2 {
	void run();
}
