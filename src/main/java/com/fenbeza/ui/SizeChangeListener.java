/*
 * Callback that reports a new width and height.
 */
package com.fenbeza.ui;

public interface SizeChangeListener
{
	public void onSizeChanged(int w, int h);
}
