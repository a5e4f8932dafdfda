package com.fenbeza.ui;

/**
 * Timer callback that hides the fragment's break views when the timer reports done.
 */
final class TourTableTimerCallback implements SimpleCallback {
   final TourTableFragment fragment;

   @Override
   public final void onDone() {
      this.fragment.hideBreakViews();
   }

   TourTableTimerCallback(TourTableFragment fragment) {
      this.fragment = fragment;
   }
}
