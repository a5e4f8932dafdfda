/*
 * Stateless predicate accepting a ScreenInfo whose first cell reports hasSecondary;
 * ScreenGridController applies INSTANCE when the sidebar closes.
 */
package com.fenbeza.ui;

import com.fenbeza.model.ScreenInfo;
import java.util.function.Predicate;

final class FirstCellFilter<T> implements Predicate {
    FirstCellFilter() {
    }

    @Override
    public final boolean test(Object it) {
        return ((ScreenInfo)it).cells[0].hasSecondary();
    }

    public static final FirstCellFilter INSTANCE = new FirstCellFilter();
}
