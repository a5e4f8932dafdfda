/*
 * Receives the table info and the row view of a clicked next-list row.
 */
package com.fenbeza.ui;

import com.fenbeza.view.listitems.NextListItemViewGroup;

public interface NextItemClickCallback {
	
	void onItemClick(TableInfo game, NextListItemViewGroup view);
	
}
