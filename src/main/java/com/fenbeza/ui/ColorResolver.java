/*
 * Maps color attribute strings to ARGB ints, either by parsing hex literals or by looking up named
 * palette entries loaded from the app's color resources. loadColors fills a static cache that
 * resolve reads, so loadColors has to run before any palette name can be resolved from the cache.
 * Names not in the cache fall back to Color.parseColor.
 */
package com.fenbeza.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;

import android.support.v4.content.ContextCompat;
import android.support.v4.util.SimpleArrayMap;

final class ColorResolver {
    private static final SimpleArrayMap<String, Integer> colorCache = new SimpleArrayMap<>();

    static void loadColors(Context context) {
        // The cache is filled only on the first call; later calls reuse the stored values, even
        // when given another Context.
        if (colorCache.isEmpty()) {
            Resources res = context.getResources();
            String packageName = context.getPackageName();

            final String[] colors = {
                "colAlert", "colAlertLite",
                "colBigButton", "colBigButtonLite",
                "colButton", "colButtonLite",

                "colAccent", "colAccentMid", "colAccentLite",
                "colAccent2", "colAccent2Mid", "colAccent2Lite",
                "colWood", "colWoodLite",

                "colPrimText",
                "colMultiTable",
                "colSecBG", "colPrimBG",
                "colPrimCard", "colSecText",
                "colTextHighlight",
                "colShadow"
            };

            for (String name : colors) {
                // Each palette name is looked up by name among the app package's color resources,
                // so a color resource with exactly that name has to exist.
                int color = res.getIdentifier(name, "color", packageName);
                colorCache.put(name, ContextCompat.getColor(context, color));
            }
        }
    }

    static int resolve(String s) {
        // An empty string is rejected up front with IllegalArgumentException.
        if (s.length() == 0) {
            throw new IllegalArgumentException(s);
        }

        // A leading '#' skips the cache, so "#FF0000" goes straight to Color.parseColor.
        if (s.startsWith("#")) {
            return Color.parseColor(s);
        }
        Integer value = colorCache.get(s);
        // On a cache miss Color.parseColor is tried, and it throws IllegalArgumentException for
        // strings it does not recognise.
        return value != null ? value : Color.parseColor(s);
    }
}
