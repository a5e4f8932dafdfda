/*
 * Callback that reports the action number of a tapped menu item.
 */
package com.fenbeza.ui;

public interface SeatSelectionListener
{
	public void onItemSelected(int action);
}
