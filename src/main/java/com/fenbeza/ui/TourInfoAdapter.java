/*
 * Shows tournament info rows through the base table list adapter, with the small or normal layout
 * and holder chosen by the small flag. Both bind entry points go through bindTour, which gives the
 * holder the column list from block before the base class binds the row.
 */
package com.fenbeza.ui;

import android.content.res.Resources;

import com.fenbeza.controller.listadapters.TablesListAdapter;
import com.fenbeza.platform.R;
import com.fenbeza.view.listitems.TourInfoListItemViewGroup;

import java.util.Collections;

public final class TourInfoAdapter extends TablesListAdapter {
	private boolean small;
	public LabelListBlock block;
	
	
	@Override public final void onBindViewHolder(BaseItemPresenter holder, int pos) { bindTour((TourRowHolder) holder, pos); }
	
	@Override public final void bindRow(RowHolder presenter, int pos) { bindTour((TourRowHolder) presenter, pos); }
	
	@Override protected final RowHolder createRowHolder(ListItemView view) {
		TourInfoListItemViewGroup row = (TourInfoListItemViewGroup) view;
		return new TourRowHolder(row, this.small);
	}
	
	public TourInfoAdapter(Resources resources, boolean small) {
		// small is also passed to the base constructor along with the matching layout.
		super(resources, small ? R.layout.tour_info_list_item_small : R.layout.tour_info_list_item, small);
		this.small = small;
	}
	
	private void bindTour(TourRowHolder holder, int position) {
		// Columns are read on every bind, so block must be set before the first bind.
		holder.columns = Collections.unmodifiableList(block.items);
		super.bindRow(holder, position);
	}
	
}
