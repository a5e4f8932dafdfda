/*
 * Casts each item to TableSwitchState and accepts it when its screen's first cell has primaryId
 * equal to id.
 */
package com.fenbeza.ui;

import java.util.function.Predicate;

final class LongIdCellFilter<T> implements Predicate<T> {
    final long id;

    @Override
    public final boolean test(Object it) {
        return ((TableSwitchState)it).tableScreenInfo.cells[0].primaryId == id;
    }

    LongIdCellFilter(long id) {
        this.id = id;
    }
}
