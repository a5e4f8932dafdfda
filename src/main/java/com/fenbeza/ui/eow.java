package com.fenbeza.ui;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's collection helpers under the short names its callers use: a(items) is the size to
 * start a copy with, a(items, into) adds every item to into, b(items) is a list of the items.
 */
public final class eow {

    private eow() {
    }

    public static int a(Iterable<?> items) {

        return items instanceof Collection ? ((Collection<?>) items).size() : 10;
    }

    public static <T, C extends Collection<? super T>> C a(Iterable<? extends T> items, C into) {

        return CollectionsKt.toCollection(items, into);
    }

    public static <T> List<T> b(Iterable<? extends T> items) {

        return (List<T>) CollectionsKt.toList(items);
    }
}
