/*
 * Shared predicate accepting a ScreenInfo of shape 4; onSidebarOpened uses it to pick screens for
 * spin sidebar binding.
 */
package com.fenbeza.ui;

import com.fenbeza.model.ScreenInfo;
import java.util.function.Predicate;

final class TypeFourFilter<T> implements Predicate {
    TypeFourFilter() {
    }

    @Override
    public final boolean test(Object it) {
        return ((ScreenInfo)it).shape == 4;
    }

    public static final TypeFourFilter INSTANCE = new TypeFourFilter();
}
