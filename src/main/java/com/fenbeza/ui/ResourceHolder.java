package com.fenbeza.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

/**
 * Resolves drawable resource ids through the wrapped Context, which must not be null.
 */
public final class ResourceHolder {

    private final Context context;

    public ResourceHolder(Context context) {

        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Each call loads the drawable again from the resources; an unknown id throws.
     */
    public final Drawable getDrawable(int drawableId) {

        return ContextCompat.getDrawable(context, drawableId);
    }

    /** Same as {@link #getDrawable}. */
    public final Drawable drawable(int drawableId) {

        return getDrawable(drawableId);
    }

    /** Same as {@link #getDrawable}; Kotlin callers read it as {@code asResourceHolder()[id]}. */
    public final Drawable get(int drawableId) {

        return getDrawable(drawableId);
    }
}
