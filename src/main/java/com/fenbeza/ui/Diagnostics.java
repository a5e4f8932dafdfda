package com.fenbeza.ui;

import android.util.Log;

/**
 * Log lines for what is found wrong at run time: an engine that ends, and the observers still
 * registered when an unregister fails.
 */
public final class Diagnostics {
    private static final String TAG = "Diagnostics";

    private Diagnostics() {
    }

    public static void detach(ScreenEngine engine) {
        Log.i(TAG, "engine detached, closed " + engine.getClosed());
    }

    public static void checkElement(Object element) {
        Log.w(TAG, "registered: " + element);
    }
}
