/*
 * Casts each item to SpinSwitchState and matches when spinScreenInfo's first cell has primaryId
 * equal to id.
 */
package com.fenbeza.ui;

import java.util.function.Predicate;

final class LongIdTableFilter<T> implements Predicate<T> {
    final long id;

    @Override
    public final boolean test(Object it) {
        return ((SpinSwitchState)it).spinScreenInfo.cells[0].primaryId == id;
    }

    LongIdTableFilter(long id) {
        this.id = id;
    }
}
