package com.fenbeza.ui;

import android.util.Log;

/**
 * Writes a caught exception to the device log.
 */
public final class Logger {
    private static final String TAG = "mopo";

    private Logger() {
    }

    public static void logException(Throwable exception) {
        Log.w(TAG, exception);
    }
}
