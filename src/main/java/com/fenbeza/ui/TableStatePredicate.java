/*
 * Shared predicate that accepts a PlayerState whose status is 0 or 3; any other object fails the
 * cast.
 */
package com.fenbeza.ui;

import java.util.function.Predicate;

public final class TableStatePredicate<T> implements Predicate {
    public static final TableStatePredicate INSTANCE = new TableStatePredicate();

    @Override
    public boolean test(Object t) {
        PlayerState state = (PlayerState) t;

        return state.getStatus() == 0
                || state.getStatus() == 3;
    }

    TableStatePredicate() {}
}
