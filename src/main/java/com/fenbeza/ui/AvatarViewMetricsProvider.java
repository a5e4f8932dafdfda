/*
 * Hands out one PlayerMetrics per TableSize index. It builds the entry on the first request and
 * keeps it in the map that PlayerMetrics.getCache() returns.
 */
package com.fenbeza.ui;

import com.fenbeza.view.table.metrics.TableSize;
import kotlin.jvm.internal.Intrinsics;

public final class AvatarViewMetricsProvider {
	private AvatarViewMetricsProvider() {
	}

	public static PlayerMetrics getMetrics(TableSize tableSize) {
		Intrinsics.checkParameterIsNotNull(tableSize, "size");
		// The key is size.index, not the TableSize itself, so sizes that share an index share one
		// cached entry.
		if (!PlayerMetrics.getCache().containsKey(Integer.valueOf(tableSize.index))) {
			PlayerMetrics.getCache().put(Integer.valueOf(tableSize.index), new PlayerMetrics(tableSize, (byte) 0));
		}
		Object obj = PlayerMetrics.getCache().get(Integer.valueOf(tableSize.index));
		// Throws if the lookup comes back null.
		Intrinsics.checkExpressionValueIsNotNull(obj, "metricsCache[size.index]");
		return (PlayerMetrics) obj;
	}

	/** The same as getMetrics. */
	public static PlayerMetrics forSize(TableSize tableSize) {
		return getMetrics(tableSize);
	}

	/**
	 * Only delegates to the private constructor; the byte value is ignored.
	 */
	public AvatarViewMetricsProvider(byte b) {
		this();
	}
}
