/*
 * Counts the non-null entries of a Player array; a null array counts as zero, and [p, null, q]
 * gives 2.
 */
package com.fenbeza.ui;

public final class CardUtils {
	public static int countNonNull(final Player[] array) {
		int count = 0;
		if (array != null)
			for (final Player x : array)
				count += x == null ? 0 : 1;
		return count;
	}
}
