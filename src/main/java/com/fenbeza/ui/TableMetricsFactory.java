package com.fenbeza.ui;

import com.fenbeza.view.table.metrics.TableSize;
import kotlin.jvm.internal.Intrinsics;

/*
 * Retrieves the [TableMetrics] for a [TableSize].
 * Calling [TableMetricsFactory.forSize] will re-use metrics that have previously been computed
 * and stored in a cache.
 */
public final class TableMetricsFactory {

    private TableMetricsFactory() {}

    public TableMetricsFactory(byte b) {
        this();
    }

    /**
     * Builds metrics once per size.index and returns that same instance afterwards. The key is the
     * index, not the enum, so sizes sharing an index share one entry.
     */
    public static TableMetrics forSize(TableSize size) {
        Intrinsics.checkParameterIsNotNull(size, "size");

        if (!TableMetrics.getCache().containsKey(size.index)) {
            TableMetrics.getCache().put(size.index, new TableMetrics(size, (byte) 0));
        }

        Object o = TableMetrics.getCache().get(size.index);
        Intrinsics.checkExpressionValueIsNotNull(o, "metricsCache[size.index]");

        return (TableMetrics) o;
    }

}
