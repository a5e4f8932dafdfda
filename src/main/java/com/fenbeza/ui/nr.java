package com.fenbeza.ui;

import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.view.View;

/**
 * ViewCompat's background and layout checks under their short names.
 */
public final class nr {
    private nr() {
    }

    public static void a(View view, Drawable background) {
        ViewCompat.setBackground(view, background);
    }

    public static void a(View view, Runnable action) {
        ViewCompat.postOnAnimation(view, action);
    }

    public static boolean G(View view) {
        return ViewCompat.isLaidOut(view);
    }
}
