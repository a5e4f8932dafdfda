/*
 * Orders TableInfo items for NextListAdapter by its sortField; for cases 0 to 4 the operands are
 * swapped when not ascending, so the same comparison gives the reverse order.
 */
package com.fenbeza.ui;

import java.util.Comparator;

final class NextItemComparator implements Comparator {
	private final NextListAdapter adapter;

	
	@Override public final int compare(Object first, Object second) {
		NextListAdapter thiz = adapter;
		TableInfo ringTable = (TableInfo) first;
		
		TableInfo se = (TableInfo) second;
		// Example: sorting by buyIn descending with 100 and 200 compares 200 to 100, which gives a
		// positive result, so 100 sorts after 200.
		TableInfo left = thiz.ascending ? ringTable : se;
		TableInfo right = thiz.ascending ? se : ringTable;
		
		int result;
		switch(thiz.sortField) {
			case 0:
				result = left.name.compareTo(right.name);
				break;
				
			case 1:
				result = Long.compare(left.buyIn, right.buyIn);
				break;
			
			case 2:
				result = left.variant - right.variant;
				break;
			
			case 3:
				result = left.maxSeats - right.maxSeats;
				break;
			
			case 4:
				result = Long.compare(left.gameType.stakes.small, right.gameType.stakes.small);
				break;
			
			default:
				// Any other sortField, such as the -1 the adapter starts with, ignores ascending
				// and compares maxSeats directly.
				if (second == null) {
					result = -1;
				} else if(ringTable == second) {
					result = 0;
				} else {
					result = ringTable.maxSeats - se.maxSeats;
				}
				break;
		}
		return result;
		
	}
	
	NextItemComparator(NextListAdapter adapter) { this.adapter = adapter; }
}
