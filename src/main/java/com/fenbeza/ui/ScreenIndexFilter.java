/*
 * Accepts a ScreenInfo whose variant equals index; ScreenGridController uses it to find the screen
 * for a grid pick.
 */
package com.fenbeza.ui;

import com.fenbeza.model.ScreenInfo;
import java.util.function.Predicate;

final class ScreenIndexFilter<T> implements Predicate {
    final int index;

    ScreenIndexFilter(int index) {
        this.index = index;
    }

    @Override
    public final boolean test(Object it) {
        return ((ScreenInfo) it).variant == index;
    }
}
