/*
 * Looks up string resources by id through a held Resources. A null Resources is rejected when the
 * resolver is built.
 */
package com.fenbeza.ui;

import android.content.res.Resources;
import kotlin.jvm.internal.Intrinsics;

public final class StringResolver {

    private final Resources resources;

    public StringResolver(Resources resources) {

        Intrinsics.checkNotNullParameter(resources, "res");
        this.resources = resources;
    }

    public final String getString(int id) {

        String string = resources.getString(id);
        // Resources.getString throws for an unknown id; this check only rejects a null return.
        Intrinsics.checkNotNullExpressionValue(string, "res.getString(id)");

        return string;
    }

    /** The same string as getString; Kotlin reads it as strings[id]. */
    public final String get(int id) {
        return getString(id);
    }
}
