package com.fenbeza.ui;

import android.support.v4.view.ViewCompat;

/**
 * ShareScreenDialog posts this 300 ms after onResume whenever its root has no background, and it
 * sets a new FadeDrawable. onPause clears the background, so each resume sets the fade again.
 */
final class ScreenPreviewRunnable implements Runnable {
   final ShareScreenDialog fragment;

   @Override
   public void run() {
      ViewCompat.setBackground(ShareScreenDialog.getRoot(this.fragment), new FadeDrawable());
   }

   ScreenPreviewRunnable(ShareScreenDialog fragment) {
      super();
      this.fragment = fragment;
   }
}
