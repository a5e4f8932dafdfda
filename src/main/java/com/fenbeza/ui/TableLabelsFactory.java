/*
 * Hands out the shared TableLabels, building a new one from the given Context when none exists yet
 * or when the context's locale differs from the cached one's.
 */
package com.fenbeza.ui;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class TableLabelsFactory {
    private TableLabelsFactory() {
    }

    public TableLabelsFactory(byte b){
        this();
    }

    // Cached labels are rebuilt when the locale changes
    @NotNull
    public static TableLabels get(@NotNull Context c) {
        Intrinsics.checkParameterIsNotNull(c, "c");
        TableLabels tableLabels = TableLabels.getInstance();
        // Locales are compared by equals through Intrinsics.areEqual, so switching from en_US to
        // de_DE rebuilds the labels, while the same locale reuses the cached instance.
        if (tableLabels == null || !((Intrinsics.areEqual(c.getResources().getConfiguration().locale, tableLabels.locale)))) {
            tableLabels = new TableLabels(c, (byte)0);
            TableLabels.setInstance(tableLabels);
        }

        return tableLabels;
    }
}
