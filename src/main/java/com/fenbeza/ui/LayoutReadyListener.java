/*
 * Runs a task once the watched view has been laid out with nonzero width and height, checking on
 * every global layout pass until that holds.
 */
package com.fenbeza.ui;

import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewTreeObserver;

final class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
  final View view;
  final Runnable runnable;


  LayoutReadyListener(View view, Runnable runnable) {
    this.view = view;
    this.runnable = runnable;
  }


  @Override
  public final void onGlobalLayout() {
    if (ViewCompat.isLaidOut(view) && view.getWidth() > 0 && view.getHeight() > 0) {
      // Unregistering before running means later layout passes, including any the runnable itself
      // triggers, cannot run it again.
      ViewUtils2.removeLayoutListener(view, LayoutReadyListener.this);
      runnable.run();
    }
  }
}
