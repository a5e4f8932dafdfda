/*
 * Resolves color resource ids to color ints for a held Context through ContextCompat. A null
 * context is rejected when the resolver is built, before any lookup.
 */
package com.fenbeza.ui;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

public final class ColorResolver2 {

    private final Context context;

    public ColorResolver2(Context context) {

        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final int getColor(int colorId) {

        return ContextCompat.getColor(context, colorId);
    }

    /** Same as {@link #getColor}; Kotlin callers read it as {@code asColors()[id]}. */
    public final int get(int colorId) {

        return getColor(colorId);
    }
}
