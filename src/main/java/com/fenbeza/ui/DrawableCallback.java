/*
 * Receives a drawable together with its name once it is ready.
 */
package com.fenbeza.ui;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {
   void onDrawableReady(String name, Drawable drawable);
}
