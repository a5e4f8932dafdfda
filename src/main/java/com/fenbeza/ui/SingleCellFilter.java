/*
 * Shared predicate accepting a ScreenInfo whose first cell reports hasSecondary; onSidebarOpened
 * uses it to choose screens for table binding.
 */
package com.fenbeza.ui;

import com.fenbeza.model.ScreenInfo;
import java.util.function.Predicate;

final class SingleCellFilter<T> implements Predicate {
    @Override
    public final boolean test(Object it) {
        return ((ScreenInfo)it).cells[0].hasSecondary();
    }

    SingleCellFilter() {
    }

    public static final SingleCellFilter INSTANCE = new SingleCellFilter();
}
