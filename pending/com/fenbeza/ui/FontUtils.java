package com.fenbeza.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Typefaces for views that draw their own text.
 */
public final class FontUtils {
    private FontUtils() {
    }

    /**
     * The typeface a plain TextView gets from the context's theme.
     */
    public static Typeface getThemeTypeface(Context context) {
        return new TextView(context).getTypeface();
    }
}
