package com.fenbeza.ui;

import android.text.TextUtils;

/**
 * Small text helpers shared by the table labels, the sidebar spans and the card images.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /**
     * Every occurrence of search in text is replaced; an empty search leaves text as it is.
     */
    public static String replace(String text, String search, String replacement) {
        if (search.isEmpty()) {
            return text;
        }
        return text.replace(search, replacement);
    }

    /**
     * The first index of search at or after start, -1 when it is absent. The last argument is the
     * mask of defaulted arguments that compiled Kotlin callers pass; the search is exact either way.
     */
    public static int indexOf(CharSequence text, String search, int start, int defaultsMask) {
        return text.toString().indexOf(search, start);
    }

    public static boolean startsWith(String text, String prefix) {
        return text.startsWith(prefix);
    }

    /**
     * Two texts are the same when their characters are; two nulls are the same too.
     */
    public static boolean isSameText(CharSequence a, CharSequence b) {
        return TextUtils.equals(a, b);
    }
}
