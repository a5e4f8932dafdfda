/*
 * A grid adapter for satellite rows that makes every created row clickable, with one shared click
 * listener and one shared join callback for each adapter. loading is state they share: the
 * listener sets it before a join request and the callback clears it when the request returns.
 */
package com.fenbeza.ui;

import android.view.View;
import android.view.ViewGroup;

import com.fenbeza.platform.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SatellitesListAdapter extends GridRowAdapter {
	ScreenEngine host;
	private View.OnClickListener rowClick;
	boolean loading;
	final Function3<TableId, Tournament2, Exception, Unit> loadCallback;
	
	
	@Override public final BaseItemPresenter onCreateViewHolder(ViewGroup parent) {
		GridRowHolder holder = createRow(parent, 0);
		return holder;
	}
	
	@Override public final GridRowHolder createRow(ViewGroup parent, int type) {
		GridRowHolder holder = super.createRow(parent, type);
		holder.view.setOnClickListener(rowClick);
		
		return holder;
	}
	
	public SatellitesListAdapter(ScreenEngine host, ValueListBlock data, boolean smallText) {
		super(data, R.layout.satellites_list_item, smallText);
		rowClick = new SatelliteClickListener(this);
		loadCallback = new SatelliteLoadCallback(this);
		this.host = host;
	}
}
