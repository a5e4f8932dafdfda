package com.fenbeza.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Shared touch listener that reports every touch as consumed, so the view's own touch handling
 * never receives it.
 */
final class NoOpTouchListener implements View.OnTouchListener {
   public static final NoOpTouchListener INSTANCE = new NoOpTouchListener();

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      return true;
   }
}
