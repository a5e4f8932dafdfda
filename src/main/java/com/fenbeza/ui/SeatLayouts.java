/*
 * Static tables map a table of 10, 6, 4, 3 or 2 seats to layout resources, per-seat view ids,
 * dealer position dimensions, highlight arrays and slot counts. Most lookups first turn the seat
 * count into a row index with toCountIndex (10→0, 6→1, 4→2, 3→3, 2→4), so every table must keep
 * that row order. Within a row, position i refers to the same physical seat in every table, the
 * seat that SEAT_ORDER lists at i. The rotation helpers shift positions by a SeatRotation offset
 * modulo the seat count.
 */
package com.fenbeza.ui;

import com.fenbeza.platform.R;

public final class SeatLayouts {

	/**
	 * Each row lists which of the ten full-table seat numbers a table size uses. For example, 6
	 * seats use 0, 1, 3, 5, 6 and 8, which matches the order of ROOT_6, CHIP_6, DEALER_POS_6 and
	 * HIGHLIGHT_6.
	 */
	private static final int[][] SEAT_ORDER = new int[][] {
			{0, 1, 2, 3, 4, 5, 6, 7, 8, 9},
			{0, 1, 3, 5, 6, 8},
			{1, 3, 6, 8},
			{0, 4, 7},
			{2, 7}};

	/**
	 * Rows follow toCountIndex order: 10, 6, 4, 3, 2.
	 */
	private static final int[] LAYOUT_RES = new int[] {
			R.layout.capacity_10_players,
			R.layout.capacity_6_players,
			R.layout.capacity_4_players,
			R.layout.capacity_3_players,
			R.layout.capacity_2_players};
	/**
	 * Indexed the same way as LAYOUT_RES and chosen when overlay is true.
	 */
	private static final int[] LAYOUT_RES_OVERLAY = new int[] {
			R.layout.capacity_6_players_o,
			R.layout.capacity_6_players_o,
			R.layout.capacity_4_players_o,
			R.layout.capacity_3_players, // we can have no overlay :(
			R.layout.capacity_2_players_o};

	// root

	private static final int[] ROOT_ALL = new int[] {
			R.id.player_0_root,
			R.id.player_1_root,
			R.id.player_2_root,
			R.id.player_3_root,
			R.id.player_4_root,
			R.id.player_5_root,
			R.id.player_6_root,
			R.id.player_7_root,
			R.id.player_8_root,
			R.id.player_9_root};
	private static final int[] ROOT_6 = new int[] {
			R.id.player_0_root,
			R.id.player_1_root,
			R.id.player_3_root,
			R.id.player_5_root,
			R.id.player_6_root,
			R.id.player_8_root};
	private static final int[] ROOT_4 = new int[] {
			R.id.player_1_root,
			R.id.player_3_root,
			R.id.player_6_root,
			R.id.player_8_root};
	private static final int[] ROOT_3 = new int[] {
			R.id.player_0_root,
			R.id.player_4_root,
			R.id.player_7_root};
	private static final int[] ROOT_2 = new int[] {
			R.id.player_2_root,
			R.id.player_7_root};

	/**
	 * Each row lists root view ids in seat-position order, so getRootIds(6)[2] is player_3_root.
	 */
	private static final int[][] ROOTS_BY_COUNT = new int[][] {
			ROOT_ALL,
			ROOT_6,
			ROOT_4,
			ROOT_3,
			ROOT_2};

	// chip

	private static final int[] CHIP_ALL = new int[] {
			R.id.player_0_chips,
			R.id.player_1_chips,
			R.id.player_2_chips,
			R.id.player_3_chips,
			R.id.player_4_chips,
			R.id.player_5_chips,
			R.id.player_6_chips,
			R.id.player_7_chips,
			R.id.player_8_chips,
			R.id.player_9_chips};
	private static final int[] CHIP_6 = new int[] {
			R.id.player_0_chips,
			R.id.player_1_chips,
			R.id.player_3_chips,
			R.id.player_5_chips,
			R.id.player_6_chips,
			R.id.player_8_chips};
	private static final int[] CHIP_4 = new int[] {
			R.id.player_1_chips,
			R.id.player_3_chips,
			R.id.player_6_chips,
			R.id.player_8_chips};
	private static final int[] CHIP_3 = new int[] {
			R.id.player_0_chips,
			R.id.player_4_chips,
			R.id.player_7_chips};
	private static final int[] CHIP_2 = new int[] {
			R.id.player_2_chips,
			R.id.player_7_chips};

	/**
	 * Chip view ids, arranged like ROOTS_BY_COUNT; getChipIds(4)[0] is player_1_chips.
	 */
	private static final int[][] CHIPS_BY_COUNT = new int[][] {
			CHIP_ALL,
			CHIP_6,
			CHIP_4,
			CHIP_3,
			CHIP_2};

	// dealer

	private static final int[] DEALER_POS_ALL = new int[] {
			R.dimen.dealer_0_x,
			R.dimen.dealer_0_y,
			R.dimen.dealer_1_x,
			R.dimen.dealer_1_y,
			R.dimen.dealer_2_x,
			R.dimen.dealer_2_y,
			R.dimen.dealer_3_x,
			R.dimen.dealer_3_y,
			R.dimen.dealer_4_x,
			R.dimen.dealer_4_y,
			R.dimen.dealer_5_x,
			R.dimen.dealer_5_y,
			R.dimen.dealer_6_x,
			R.dimen.dealer_6_y,
			R.dimen.dealer_7_x,
			R.dimen.dealer_7_y,
			R.dimen.dealer_8_x,
			R.dimen.dealer_8_y,
			R.dimen.dealer_9_x,
			R.dimen.dealer_9_y};
	private static final int[] DEALER_POS_6 = new int[] {
			R.dimen.dealer_0_x,
			R.dimen.dealer_0_y,
			R.dimen.dealer_1_x,
			R.dimen.dealer_1_y,
			R.dimen.dealer_3_x,
			R.dimen.dealer_3_y,
			R.dimen.dealer_5_x,
			R.dimen.dealer_5_y,
			R.dimen.dealer_6_x,
			R.dimen.dealer_6_y,
			R.dimen.dealer_8_x,
			R.dimen.dealer_8_y};
	private static final int[] DEALER_POS_4 = new int[] {
			R.dimen.dealer_1_x,
			R.dimen.dealer_1_y,
			R.dimen.dealer_3_x,
			R.dimen.dealer_3_y,
			R.dimen.dealer_6_x,
			R.dimen.dealer_6_y,
			R.dimen.dealer_8_x,
			R.dimen.dealer_8_y};
	private static final int[] DEALER_POS_3 = new int[] {
			R.dimen.dealer_0_x,
			R.dimen.dealer_0_y,
			R.dimen.dealer_4_x,
			R.dimen.dealer_4_y,
			R.dimen.dealer_7_x,
			R.dimen.dealer_7_y};
	private static final int[] DEALER_POS_2 = new int[] {
			R.dimen.dealer_2_x,
			R.dimen.dealer_2_y,
			R.dimen.dealer_7_x,
			R.dimen.dealer_7_y};

	/**
	 * Each row holds x and y dimension ids in pairs, so seat position i uses entries 2i and 2i +
	 * 1. The 4-seat row therefore has 8 entries.
	 */
	private static final int[][] DEALER_POS_BY_COUNT = new int[][] {
			DEALER_POS_ALL,
			DEALER_POS_6,
			DEALER_POS_4,
			DEALER_POS_3,
			DEALER_POS_2};

	// highlight
	private static final int[] HIGHLIGHT_ALL = new int[] {
			R.array.player_0_highlight,
			R.array.player_1_highlight,
			R.array.player_2_highlight,
			R.array.player_3_highlight,
			R.array.player_4_highlight,
			R.array.player_5_highlight,
			R.array.player_6_highlight,
			R.array.player_7_highlight,
			R.array.player_8_highlight,
			R.array.player_9_highlight};
	private static final int[] HIGHLIGHT_6 = new int[] {
			R.array.player_0_highlight,
			R.array.player_1_highlight,
			R.array.player_3_highlight,
			R.array.player_5_highlight,
			R.array.player_6_highlight,
			R.array.player_8_highlight};
	private static final int[] HIGHLIGHT_4 = new int[] {
			R.array.player_1_highlight,
			R.array.player_3_highlight,
			R.array.player_6_highlight,
			R.array.player_8_highlight};
	private static final int[] HIGHLIGHT_3 = new int[] {
			R.array.player_0_highlight,
			R.array.player_4_highlight,
			R.array.player_7_highlight};
	private static final int[] HIGHLIGHT_2 = new int[] {
			R.array.player_2_highlight,
			R.array.player_7_highlight};

	/**
	 * Highlight array ids, one per seat position, in toCountIndex row order.
	 */
	private static final int[][] HIGHLIGHT_BY_COUNT = new int[][] {
			HIGHLIGHT_ALL,
			HIGHLIGHT_6,
			HIGHLIGHT_4,
			HIGHLIGHT_3,
			HIGHLIGHT_2};

	/**
	 * One value per table size in toCountIndex order: 10 seats give 7, 6 give 4, 4 give 2, 3 give
	 * 2 and 2 give 1.
	 */
	private static final int[] SLOT_COUNTS = new int[] {
			7,
			4,
			2,
			2,
			1};

	/**
	 * seat is a position within the row, from 0 to count - 1, and the result is the full-table
	 * seat number. For example, getSeatIndex(2, 4) is 6. A position outside the row throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static int getSeatIndex(int seat, int count) {
		return SEAT_ORDER[toCountIndex(count)][seat];
	}

	/**
	 * Returns the shared table row itself, so callers must not write into it; getRootIds and
	 * getChipIds do the same.
	 */
	public static int[] getSeatIndices(int count) {
		return SEAT_ORDER[toCountIndex(count)];
	}

	/**
	 * For example, getLayoutRes(3, true) gives capacity_3_players, the same layout as without
	 * overlay.
	 */
	public static int getLayoutRes(int count, boolean overlay) {
		return overlay
				? LAYOUT_RES_OVERLAY[toCountIndex(count)]
				: LAYOUT_RES[toCountIndex(count)];
	}

	public static int[] getRootIds(int count) {
		return ROOTS_BY_COUNT[toCountIndex(count)];
	}

	public static int[] getChipIds(int count) {
		return CHIPS_BY_COUNT[toCountIndex(count)];
	}

	/**
	 * Only the five supported sizes map to a row. Any other count, including 0 or 5, throws with
	 * the count as the message.
	 */
	public static int toCountIndex(int count) {
		switch (count) {
			case 10:
				return 0;
			case 6:
				return 1;
			case 4:
				return 2;
			case 3:
				return 3;
			case 2:
				return 4;
			default:
				throw new IllegalArgumentException(String.valueOf(count));
		}
	}

	/**
	 * Takes a row index from toCountIndex, not a seat count, so getSeatCount(1) is 6.
	 */
	public static int getSeatCount(int countIndex) {
		return SEAT_ORDER[countIndex].length;
	}

	/**
	 * Builds position i → (count + offset + i) mod count. With count 6 and offset 2 this gives {2,
	 * 3, 4, 5, 0, 1}; without an offset it is {0, ..., count - 1}. Adding count first keeps
	 * entries non-negative for offsets down to -count. NONE has count 0 and yields an empty array.
	 */
	public static int[] getRotatedSeats(SeatRotation rotation) {
		int[] seats = new int[rotation.count];
		for (int i = 0; i < seats.length; i++) {
			seats[i] = rotation.hasOffset()
					? (rotation.count + rotation.getOffset() + i) % rotation.count
					: i;
		}
		return seats;
	}

	public static int getSlotCount(int count) {
		return SLOT_COUNTS[toCountIndex(count)];
	}

	/**
	 * Inverse of getRotatedSeats: it gives the position whose entry is seat. With count 6 and
	 * offset 2, seat 1 gives (6 + 1 - 2) % 6 = 5, and getRotatedSeats puts 1 at index 5. NONE has
	 * no offset, so its count of 0 is never used as a divisor.
	 */
	public static int getRotatedIndex(SeatRotation rotation, int seat) {
		return rotation.hasOffset()
				? (rotation.count + seat - rotation.getOffset()) % rotation.count
				: seat;
	}
}
