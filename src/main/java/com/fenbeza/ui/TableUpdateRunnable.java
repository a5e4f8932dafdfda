package com.fenbeza.ui;

final class TableUpdateRunnable implements Runnable {
   final ShareTourPlaceFragment fragment;

   @Override
   public final void run() {
      // Each run sets a new FadeDrawable as the root's background.
      nr.a(ShareTourPlaceFragment.getRoot(this.fragment), new FadeDrawable());
   }

   TableUpdateRunnable(ShareTourPlaceFragment fragment) {
      this.fragment = fragment;
   }
}
