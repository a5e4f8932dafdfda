package com.fenbeza.ui;

import android.view.View;
import java.util.function.Predicate;

/**
 * Matches views whose tag equals the holder's host. A null tag matches only a null host.
 */
final class TagPredicate<T> implements Predicate {
    final RequestConfig tagHolder;

    @Override
    public final boolean test(Object o) {
        Object tag = ((View) o).getTag();
        Object host = this.tagHolder.getHost();
        return tag == null ? host == null : tag.equals(host);
    }

    TagPredicate(RequestConfig tagHolder) {
        this.tagHolder = tagHolder;
    }
}
