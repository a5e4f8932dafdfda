/*
 * Shared predicate that is true when the given Optional holds a value; any other argument type
 * throws ClassCastException.
 */
package com.fenbeza.ui;

import java.util.function.Predicate;
import java.util.Optional;

final class PresentPredicate<T> implements Predicate {
    public static final PresentPredicate INSTANCE = new PresentPredicate<>();

    @Override
    public final boolean test(Object o) {
        return ((Optional) o).isPresent();
    }
}
