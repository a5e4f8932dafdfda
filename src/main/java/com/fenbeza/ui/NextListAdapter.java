/*
 * Backs a lobby list of TableInfo rows: setItems copies the array into a sorted list, setSort
 * re-sorts that list, and getView fills a NextListItemViewGroup from the entry at each position.
 * Sorting goes through NextItemComparator, which reads sortField and ascending from this adapter.
 * Clicks reach clickCallback through a NextItemClickListener attached once to each inflated row.
 */
package com.fenbeza.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenbeza.platform.R;
import com.fenbeza.view.listitems.NextListItemViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class NextListAdapter extends BaseAdapter {
	private TableInfo[] items = new TableInfo[0];
	/**
	 * Holds the same items as the items array, in the current sort order; every position lookup
	 * reads this list.
	 */
	private final List<TableInfo> sortedItems = new ArrayList<>();
	private LayoutInflater inflater;
	NextItemClickCallback clickCallback;
	int sortField;
	boolean ascending;
		

	public NextListAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		// A value of -1 selects the comparator's default ordering until setSort is called.
		sortField = -1;
	}
	
	public final void setClickCallback(NextItemClickCallback clickCallback) {
		this.clickCallback = clickCallback;
	}
	
	public final void setItems(TableInfo[] items) {
		// Passing the same array again skips both the re-sort and the change notification.
		if ((this.items == items)) {
			return;
		}
		
		this.items = items;
		if (this.items == null) {
			// A null array is stored as an empty one, so getCount returns 0.
			this.items = new TableInfo[0];
		}
		// Sorting a copy and then swapping the contents leaves sortedItems untouched until the new
		// order is complete.
		final ArrayList<TableInfo> localItems = new ArrayList<>(Arrays.asList(this.items));
		
		sort(localItems);
		
		sortedItems.clear();
		sortedItems.addAll(localItems);
		notifyDataSetChanged();
	}
	
	@Override public final int getCount() {
		return items.length;
	}
	
	@Override public final Object getItem(int i) {
		return sortedItems.get(i);
	}
	
	@Override public final long getItemId(int i) {
		return sortedItems.get(i).tableId.secondaryId;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view;
		
		if (convertView == null) {
			view = inflater.inflate(R.layout.lobby_next_list_item, parent, false);
			
			// The listener is attached only when a row is inflated; a recycled row keeps its
			// listener, which reads gameInfo at click time and so follows each rebinding.
			view.setOnClickListener(new NextItemClickListener(this));
		} else view = convertView;

		NextListItemViewGroup item = (NextListItemViewGroup) view;
		TableInfo nextItem = sortedItems.get(position);
		
		item.gameInfo = nextItem;

		// Restricted tables use the orange color for all five text columns; other tables use the
		// normal lobby item color.
		int color = nextItem.restricted
				? item.getResources().getColor(R.color.orange_color)
				: item.getResources().getColor(R.color.lobby_item);
		
		item.nameView.setTextColor(color);
		item.avgPotView.setTextColor(color);
		item.sizeView.setTextColor(color);
		item.playersView.setTextColor(color);
		item.blindsView.setTextColor(color);
		
		item.nameView.setText(nextItem.name);
		
		// A variant 2 game type shows the fast-speed icon; otherwise tier 3 and tier 1 show the
		// deep and short stack icons, and any other tier clears the icon. Each icon comes in a
		// restricted form and a playing form.
		if (nextItem.gameType.variant == 2) {
			item.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, nextItem.restricted ? R.drawable.ring_speed_fast : R.drawable.ring_speed_fast_playing, 0);
		} else {
			if (nextItem.gameType.tier == 3) {
				item.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, nextItem.restricted ? R.drawable.ring_stack_deep : R.drawable.ring_stack_deep_playing, 0);
			} else if (nextItem.gameType.tier == 1) {
				item.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, nextItem.restricted ? R.drawable.ring_stack_short : R.drawable.ring_stack_short_playing, 0);
			} else
				item.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		}
		// Limit values 0, 1 and 3 each choose their own type icon; any other value falls back to
		// ring_type_nl.
		switch (nextItem.gameType.limit) {
			case 0:
				item.gameTypeView.setImageResource(R.drawable.ring_type_l);
				break;
			
			case 1:
				item.gameTypeView.setImageResource(R.drawable.ring_type_pl);
				break;
			
			case 3:
				item.gameTypeView.setImageResource(R.drawable.ring_type_plo);
				break;
			
			default:
				item.gameTypeView.setImageResource(R.drawable.ring_type_nl);
				break;
		}	
		
		item.avgPotView.setText(ChipFormatter.formatAmountCompact(nextItem.buyIn));
		item.sizeView.setText(Integer.toString(nextItem.variant));
		item.playersView.setText(Integer.toString(nextItem.maxSeats));
		item.blindsView.setText(NextListItemViewGroup.formatBlinds(nextItem.gameType));	
		item.invalidate();
		
		return view;
	}
	
	private void sort(List<TableInfo> items) {
		Collections.sort(items, new NextItemComparator(this));
	}
	
	public final void setSort(int column, boolean ascending) {
		// Repeating the current column and direction does nothing.
		if (sortField == column && this.ascending == ascending) {
			return;
		}
		sortField = column;
		this.ascending = ascending;

		// With no rows, nothing is re-sorted, but the new settings apply on the next setItems.
		if (sortedItems.size() > 0) {
			final List<TableInfo> localSortedItems = new ArrayList<>(sortedItems);
			sort(localSortedItems);
			sortedItems.clear();
			sortedItems.addAll(localSortedItems);
			notifyDataSetChanged();
		}
	}
	
	public final int getSortField() { return sortField; }
	
	public final boolean isAscending() { return ascending; }
}
