/*
 * Predicate that is true for any FrameLayout other than the stored one, compared by reference
 * rather than equals.
 */
package com.fenbeza.ui;

import android.widget.FrameLayout;
import java.util.function.Predicate;

final class NotLayoutPredicate implements Predicate {
    @Override
    public final boolean test(Object o) {
        return (FrameLayout) o != this.layout;
    }

    NotLayoutPredicate(FrameLayout frameLayout) {
        this.layout = frameLayout;
    }

    final FrameLayout layout;
}
