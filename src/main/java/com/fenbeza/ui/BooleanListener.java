/*
 * Callback that reports an on or off toggle as a boolean.
 */
package com.fenbeza.ui;

public interface BooleanListener
{
	void onToggle(boolean turnOn);
}
