/*
 * Creates ActionsOverlayMetrics lazily and returns the instance cached under the size's index, so
 * repeated calls for one size give back the same object.
 */
package com.fenbeza.ui;

import com.fenbeza.view.table.metrics.TableSize;
import kotlin.jvm.internal.Intrinsics;

public final class ActionsOverlayMetricsFactory {
    private ActionsOverlayMetricsFactory() {
    }

    public ActionsOverlayMetricsFactory(byte marker) {
        this();
    }

    // Returns the cached metrics for the size, creating them on first use
    public static ActionsOverlayMetrics get(TableSize size) {
        // A null size fails here, before the cache is touched.
        Intrinsics.checkParameterIsNotNull(size, "size");
        if (!ActionsOverlayMetrics.getMetricsCache().containsKey(size.index)) {
            ActionsOverlayMetrics.getMetricsCache().put(size.index, new ActionsOverlayMetrics(size, (byte) 0));
        }
        // The result is read back from the cache rather than taken from the new object, so the
        // instance stored first is always the one returned.
        Object metrics = ActionsOverlayMetrics.getMetricsCache().get(size.index);
        Intrinsics.checkExpressionValueIsNotNull(metrics, "metricsCache[size.index]");
        return (ActionsOverlayMetrics) metrics;
    }
}
