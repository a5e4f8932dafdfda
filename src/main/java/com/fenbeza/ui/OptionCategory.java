/*
 * A named category holding an array of RequestConfig options. It can be iterated and searched by
 * host.
 */
package com.fenbeza.ui;

import java.util.Arrays;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class OptionCategory implements Iterable<RequestConfig> {
    public final String name;
    public final RequestConfig[] options;

    public OptionCategory(String categoryName, RequestConfig[] options) {
        Intrinsics.checkNotNullParameter(categoryName, "categoryName");
        Intrinsics.checkNotNullParameter(options, "options");
        this.name = categoryName;
        this.options = options;
    }

    public final Iterator<RequestConfig> iterator() {
        RequestConfig[] current = this.options;
        // Iteration runs over a copy of the array. Later writes to options are not seen by a
        // running iterator, and remove throws UnsupportedOperationException because the list is
        // array-backed.
        return Arrays.asList((RequestConfig[]) Arrays.copyOf(current, current.length)).iterator();
    }

    /**
     * A linear scan returns the first option whose getHost() equals id, or null when none matches.
     * Example: hosts ["a", "b", "a"] and id "a" return the first element.
     */
    public final RequestConfig findOption(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        Object found;
        RequestConfig option;
        Object[] candidates = (Object[]) this.options;
        int length = candidates.length;
        for (int i = 0; i < length; i++) {
            Object candidate = candidates[i];
            // Intrinsics.areEqual compares with null handling, so an option with a null host
            // simply fails to match.
            if (Intrinsics.areEqual((Object) ((RequestConfig) candidate).getHost(), (Object) id)) {
                found = candidate;
                option = (RequestConfig) found;
                return option;
            }
        }
        found = null;
        option = (RequestConfig) found;
        return option;
    }

    public final String toString() {
        return super.toString();
    }
}
