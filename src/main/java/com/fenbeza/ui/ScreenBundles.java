/*
 * Static helpers that write and read a screen's size and grid-compact flag in an Android Bundle
 * under fixed keys, plus the key under which ScreenFragmentFactory stores each fragment's
 * ScreenInfo. Every Bundle argument must be non-null.
 */
package com.fenbeza.ui;

import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;

/**
 * Keep incoming and outgoing arguments for [Fragment]
 */
public final class ScreenBundles {
    private ScreenBundles() {
    }

    public ScreenBundles(byte marker) {
        this();
    }

    public static void putSize(Bundle b, int size, boolean grid) {
        Intrinsics.checkParameterIsNotNull(b, "b");
        b.putInt(KEY_SIZE, size);
        b.putBoolean(KEY_SIZE_GRID_COMPACT, grid);
    }

    public static int getSize(Bundle b) {
        Intrinsics.checkParameterIsNotNull(b, "b");
        // -1 means no size was stored.
        return b.getInt(KEY_SIZE, -1);
    }

    public static boolean isGridCompact(Bundle b) {
        Intrinsics.checkParameterIsNotNull(b, "b");
        // An absent flag reads as false.
        return b.getBoolean(KEY_SIZE_GRID_COMPACT, false);
    }

    public static final String KEY_SIZE = "s.size";
    public static final String KEY_SIZE_GRID_COMPACT = "s.g.c";
    public static final String SCREEN_INFO_KEY = "screenInfo";
}
