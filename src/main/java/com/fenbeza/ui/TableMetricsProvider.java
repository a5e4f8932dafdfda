/*
 * Returns the one TableMetrics for a size's index. It builds the instance on the first request and
 * serves the cached one afterwards.
 */
package com.fenbeza.ui;

import com.fenbeza.view.table.metrics.TableSize;
import kotlin.jvm.internal.Intrinsics;

public final class TableMetricsProvider {
	private TableMetricsProvider() {

	}

	public static TableMetrics getMetrics(TableSize tableSize) {
		Intrinsics.checkParameterIsNotNull(tableSize, "size");
		// Check-then-put on the shared cache. Because the key is size.index, sizes with equal
		// indices share one instance.
		if (!TableMetrics.getMetricsCache().containsKey(Integer.valueOf(tableSize.index))) {
			TableMetrics.getMetricsCache().put(Integer.valueOf(tableSize.index), new TableMetrics(tableSize, (byte) 0));
		}
		Object obj = TableMetrics.getMetricsCache().get(Integer.valueOf(tableSize.index));
		// Throws if the cache returns null for the key that was just ensured.
		Intrinsics.checkExpressionValueIsNotNull(obj, "metricsCache[size.index]");
		return (TableMetrics) obj;
	}

	public TableMetricsProvider(byte b) {
		this();
	}
}
