package com.fenbeza.internal;

import android.os.Bundle;

/**
 * Reads the page id that a menu's arguments carry (1 is the cashier).
 */
public final class BundleReader {
    private BundleReader() {
    }

    public static long readId(Bundle args) {
        return args.getLong("id");
    }
}
