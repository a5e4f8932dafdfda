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

    /**
     * The typeface of the app's own text, the theme's.
     */
    public static Typeface getAppTypeface(Context context) {
        return getThemeTypeface(context);
    }

    /**
     * The family name that text spans use for the app's medium-weight text.
     */
    public static String getDefaultTypefaceName() {
        return FontsLoader.familyName("medium");
    }
}
