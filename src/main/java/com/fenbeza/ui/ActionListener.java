/*
 * Single-method callback whose implementers supply onConfirm, which takes no arguments and returns
 * nothing.
 */
package com.fenbeza.ui;

public interface ActionListener {
	void onConfirm();
}
