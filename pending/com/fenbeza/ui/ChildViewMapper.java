package com.fenbeza.ui;

import android.view.ViewGroup;
import java.util.function.Function;

/**
 * Maps an Integer child index to the child at that index in the items container.
 */
final class ChildViewMapper<T, R> implements Function<T, R> {
    final OptionsTabFragment pager;

    @Override
    public final Object apply(Object o) {
        Integer index = (Integer) o;
        ViewGroup container = OptionsTabFragment.getItemsContainer(this.pager);
        return container.getChildAt(index);
    }

    ChildViewMapper(OptionsTabFragment pager) {
        this.pager = pager;
    }
}
