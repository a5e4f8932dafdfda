/*
 * Callback that receives an offset together with the range it lies in.
 */
package com.fenbeza.ui;

public interface OffsetListener
{
	public void onOffsetChanged(int offset, int range);
}
