package com.fenbeza.ui;

import com.fenbeza.ui.nr;

/**
 * Sets a FadeDrawable as the dialog root's background. onResume posts it with a delay.
 */
final class ScreenPreviewRunnable implements Runnable {
   final ShareScreenDialog fragment;

   @Override
   public void run() {
      nr.a(ShareScreenDialog.getRoot(this.fragment), new FadeDrawable());
   }

   ScreenPreviewRunnable(ShareScreenDialog fragment) {
      super();
      this.fragment = fragment;
   }
}
