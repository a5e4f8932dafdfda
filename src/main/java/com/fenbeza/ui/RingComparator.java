/*
 * Orders FilterHandle rows of TableData for RingListAdapter by its sortField: table id, balance,
 * seat, the NumberFormatter count of players, max players or small stake. Each numbered case swaps
 * its operands when not ascending, so the same comparison gives the reverse order.
 */
package com.fenbeza.ui;

import java.util.Comparator;
import kotlin.jvm.internal.Intrinsics;

final class RingComparator implements Comparator {
	private final RingListAdapter adapter;
	
	@Override
	public final int compare(Object first, Object second) {
		RingListAdapter thiz = this.adapter;
		// Both arguments must be FilterHandle objects; any other type fails the cast.
		FilterHolder<TableData> td1 = (FilterHandle) first;
		FilterHolder<TableData> td2 = (FilterHandle) second;
		
		int result;
		switch (thiz.sortField) {
			case 0:
				if (thiz.ascending)
					result = Long.compare(td1.source.tableId.secondaryId, td2.source.tableId.secondaryId);
				else
					result = Long.compare(td2.source.tableId.secondaryId, td1.source.tableId.secondaryId);
				break;
				
			case 1:
				// Example: sorting descending with balances 5 and 9 compares 9 to 5 and returns 1,
				// so the first row sorts after the second.
				if (thiz.ascending)
					result = Long.compare(td1.source.balance, td2.source.balance);
				else
					result = Long.compare(td2.source.balance, td1.source.balance);
				break;
			
			case 2:
				if (thiz.ascending)
					result = td1.source.seat - td2.source.seat;
				else
					result = td2.source.seat - td1.source.seat;
				break;
			
			case 3:
				// Players are counted through NumberFormatter.count here, while the default branch
				// compares the raw array lengths.
				if (thiz.ascending)
					result = NumberFormatter.count(td1.source.players) - NumberFormatter.count(td2.source.players);
				else
					result = NumberFormatter.count(td2.source.players) - NumberFormatter.count(td1.source.players);
				break;
			
			case 4:
				if (thiz.ascending)
					result = td1.source.maxPlayers - td2.source.maxPlayers;
				else
					result = td2.source.maxPlayers - td1.source.maxPlayers;
				break;
			
			case 5:
				if (thiz.ascending)
					result = Long.compare(td1.source.tableSettings.stakes.small, td2.source.tableSettings.stakes.small);
				else
					result = Long.compare(td2.source.tableSettings.stakes.small, td1.source.tableSettings.stakes.small);
				break;
			
			// Default (sortField -1) ignores ascending. Equal data (both null included) returns 0,
			// null second data returns -1, null first data returns 1, and anything else compares
			// players array lengths.
			default:
				// Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the
				// first value.
				if (Intrinsics.areEqual(td1.source, td2.source)) {
					result = 0;
				} else if (td2.source == null) {
					result = -1;
				} else if (td1.source == null) {
					result = 1;
				} else {
					result = td1.source.players.length - td2.source.players.length;
				}
				break;
		}

		return result;
	}
	
	RingComparator(RingListAdapter adapter) { this.adapter = adapter; }
}
