package com.fenbeza.ui;

import java.util.Comparator;
import kotlin.jvm.internal.Intrinsics;

/**
 * Orders ring table rows by the adapter's current sortField and ascending flag.
 */
final class RingComparator implements Comparator {
	private final RingListAdapter adapter;
	
	@Override
	public final int compare(Object first, Object second) {
		RingListAdapter thiz = this.adapter;
		FilterHolder<TableData> td1 = (FilterHandle) first;
		FilterHolder<TableData> td2 = (FilterHandle) second;
		
		int result;
		switch (thiz.sortField) {
			// Fields: 0 is the table secondaryId, 1 balance, 2 seat, 3 player count, 4 maxPlayers,
			// 5 small blind. Descending swaps the operands.
			case 0:
				if (thiz.ascending)
					result = (int) (td1.data.tableId.secondaryId - td2.data.tableId.secondaryId);
				else
					result = (int) (td2.data.tableId.secondaryId - td1.data.tableId.secondaryId);
				break;
				
			case 1:
				if (thiz.ascending)
					result = (int) (td1.data.balance - td2.data.balance);
				else
					result = (int) (td2.data.balance - td1.data.balance);
				break;
			
			case 2:
				if (thiz.ascending)
					result = td1.data.seat - td2.data.seat;
				else
					result = td2.data.seat - td1.data.seat;
				break;
			
			case 3:
				if (thiz.ascending)
					result = NumberFormatter.count(td1.data.players) - NumberFormatter.count(td2.data.players);
				else
					result = NumberFormatter.count(td2.data.players) - NumberFormatter.count(td1.data.players);
				break;
			
			case 4:
				if (thiz.ascending)
					result = td1.data.maxPlayers - td2.data.maxPlayers;
				else
					result = td2.data.maxPlayers - td1.data.maxPlayers;
				break;
			
			case 5:
				if (thiz.ascending)
					result = (int) (td1.data.tableSettings.stakes.smallBlind - td2.data.tableSettings.stakes.smallBlind);
				else
					result = (int) (td2.data.tableSettings.stakes.smallBlind - td1.data.tableSettings.stakes.smallBlind);
				break;
			
			// Default (sortField -1) ignores ascending. Null second data returns -1, equal data
			// returns 0, and anything else compares players array lengths.
			default:
				if (td2.data == null) {
					result = -1;
				} else if (Intrinsics.areEqual(td1.data, td2.data)) {
					result = 0;
				} else {
					result = td1.data.players.length - td2.data.players.length;
				}
				break;
		}

		return result;
	}
	
	RingComparator(RingListAdapter adapter) { this.adapter = adapter; }
}
