package com.fenbeza.ui;

import com.fenbeza.view.table.metrics.TableSize;

import kotlin.NoWhenBranchMatchedException;

/**
 * Layout offsets for one TableSize. Instances are built only through the byte constructor and
 * cached by size.index, so each index gets one shared instance.
 */
public final class TableMetrics {
	public static final TableMetricsProvider provider = new TableMetricsProvider((byte) 0);
	private static final MetricsCache<Integer, TableMetrics> metricsCache = new MetricsCache<>();
	private final TableSize size;

	public final int index;
	public final int[] offsets;
	public final int[] offsetsTop;
	public final int[] offsetsBottom;

	private TableMetrics(TableSize tableSize) {
		int[] topOffsets;
		this.size = tableSize;
		this.index = this.size.index;
		// Any TableSize without a case here throws NoWhenBranchMatchedException, so a new size
		// needs entries in both switches.
		switch (this.size) {
			case SMALL:
				topOffsets = new int[]{-4, -2, 4, 10};
				break;
			case NORMAL:
				topOffsets = new int[]{-9, -2, 9, 17};
				break;
			case LARGE:
				topOffsets = new int[]{-9, -2, 9, 8};
				break;
			default:
				throw new NoWhenBranchMatchedException();
		}
		this.offsetsTop = topOffsets;
		int[] bottomOffsets;
		switch (this.size) {
			case SMALL:
				bottomOffsets = new int[]{-4, -10, 4, 2};
				break;
			case NORMAL:
				bottomOffsets = new int[]{-11, -9, 9, 0};
				break;
			case LARGE:
				bottomOffsets = new int[]{-11, -7, 9, 0};
				break;
			default:
				throw new NoWhenBranchMatchedException();
		}
		this.offsetsBottom = bottomOffsets;
		// Same eight values for every size.
		this.offsets = new int[]{-15, -15, -5, -5, 5, 5, 15, 15};
	}

	/**
	 * The byte argument is ignored and only gives the provider a public way to construct.
	 */
	public TableMetrics(TableSize tableSize, byte b) {
		this(tableSize);
	}

	public static final MetricsCache<Integer, TableMetrics> getMetricsCache() {
		return metricsCache;
	}
}
