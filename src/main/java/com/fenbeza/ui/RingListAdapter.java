/*
 * Lists ring tables, sorting the rows with RingComparator by the current sortField and direction.
 * When preferFirst is on, it also preselects the first table that qualifies. setSort re-runs
 * setRows on the rows already held, so the preselection is worked out again after each re-sort.
 * selectedIndex and rows are inherited from TablesListAdapter.
 */
package com.fenbeza.ui;

import com.fenbeza.controller.listadapters.TablesListAdapter;
import com.fenbeza.view.listitems.RingListItemViewGroup;

import java.util.Collections;
import java.util.List;

public final class RingListAdapter extends TablesListAdapter {
	public final ScreenEngine host;
	public int sortField;
	public boolean ascending;
	public boolean preferFirst;
	
	
	@Override protected final RowHolder createRowHolder(ListItemView root) {
		RingListItemViewGroup itemView = (RingListItemViewGroup) root;
		return new RingRowHolder(itemView);
	}
	
	@Override public final void setRows(List items) {
		// Before the old selection is replaced, its active flag is reset to whether the table
		// manager still holds that table.
		if (preferFirst && selectedIndex >= 0 && selectedIndex < rows.size()) {
			FilterHandle previous = (FilterHandle) rows.get(selectedIndex);
			previous.active = host.session.client.tableManager.hasTable(previous.source.tableId);
		}
		// The list passed in is sorted in place before the base class stores it.
		Collections.sort(items, new RingComparator(this));
		if (preferFirst) {
			List<FilterHandle> l = items;
			int idx = -1;
			
			// select the first table that has players, low stakes and a free seat
			for (int i = 0; i < l.size(); i++) {
				TableData td = l.get(i).source;
				Player[] itp = td.players;
				GameType bl = td.tableSettings;
				byte maxSeats = td.position;

				int hands = NumberFormatter.count(itp);
				// Example: 3 players, a big stake of 500 and a position of 6 qualifies; 0 players,
				// or a big stake of 2000, does not.
				boolean result = hands > 0 && bl.stakes.big <= 1000 && hands < (int) maxSeats;
				if (result) {
					idx = i;
					break;
				}
			}
			
			selectedIndex = idx;
			if (idx != -1) {
				l.get(idx).active = true;
			}
		}
		
		super.setRows(items);
	}
	
	/**
	 * The row that setRows preselected, or -1 when none qualifies.
	 */
	public final int getFirstPosition() {
		return selectedIndex;
	}
	
	public final void setSort(int sortField, boolean ascending) {
		if ((this.sortField != sortField || this.ascending != ascending)) {
			this.sortField = sortField;
			this.ascending = ascending;
			if (rows.size() > 0) {
				List<FilterHandle> list = rows;
				setRows(list);
			}
		}
	}
	
	/**
	 * Redraws the row of a table that was joined or left.
	 */
	public final void updateTable(TablePlayer table, boolean joined) {
		for (int i = 0; i < rows.size(); i++) {
			// Every row with a matching table id is redrawn, not just the first one.
			if (((FilterHandle) rows.get(i)).getTableId().equals(table.getTableKey())) {
				notifyItemChanged(i);
			}
		}
	}
	
	public RingListAdapter(ScreenEngine host) {
		super(host.environment.getResources());
		this.host = host;
		PreferenceStore flags = this.host.environment.getFlags();
		// Preselection is on unless the ring.first flag is stored as false.
		this.preferFirst = flags.getBoolean("ring.first", true);
		this.sortField = -1;
	}
	
}
