/*
 * Requests an image by flag, name and size, and passes the DrawableCallback that is to receive it.
 */
package com.fenbeza.ui;

import android.graphics.Point;

public interface ImageRequestCallback {
   void onImageRequested(boolean flag, String name, Point size, DrawableCallback drawableCallback);
}
