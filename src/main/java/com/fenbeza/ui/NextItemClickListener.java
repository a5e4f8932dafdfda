/*
 * Handles clicks on next-list rows by marking the row as waiting and then passing the row's table
 * info to the adapter's click callback.
 */
package com.fenbeza.ui;

import android.view.View;

import com.fenbeza.view.listitems.NextListItemViewGroup;

final class NextItemClickListener implements View.OnClickListener {
	private final NextListAdapter adapter;
    
    @Override public final void onClick(View v) {
    	NextListItemViewGroup item = (NextListItemViewGroup) v;
    	TableInfo gameInfo = item.gameInfo;
    	NextListAdapter thiz = adapter;
    	
    	// With no callback set, the click does nothing and the row is not marked as waiting.
    	if (thiz.clickCallback != null) {
    		item.setWaiting(true);
    		
    		thiz.clickCallback.onItemClick(gameInfo, item);
    	}
    }
	
	NextItemClickListener(NextListAdapter adapter) { this.adapter = adapter; }
}
