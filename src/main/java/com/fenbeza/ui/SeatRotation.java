/*
 * Value describing a seat shift for a table of count seats: the offset is endIndex minus
 * startIndex, and -1 in either index means no rotation, as in NONE. equals and hashCode look only
 * at the two indices, so rotations that differ only in count compare equal.
 */
package com.fenbeza.ui;

public final class SeatRotation {

	public static final SeatRotation NONE = new SeatRotation(0, -1, -1);

	public final int count;
	private final int startIndex;
	private final int endIndex;

	public SeatRotation(int count, int startIndex, int endIndex) {
		this.count = count;
		this.startIndex = startIndex;
		this.endIndex = endIndex;
	}

	final boolean hasOffset() {
		return startIndex != -1 && endIndex != -1;
	}

	public final int getOffset() {
		return endIndex - startIndex;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		SeatRotation other = (SeatRotation) o;
		if (startIndex != other.startIndex) return false;
		return endIndex == other.endIndex;
	}

	@Override
	public final int hashCode() {
		return 31 * startIndex + endIndex;
	}

	@Override
	public final String toString() {
		return super.toString();
	}
}
