package com.fenbeza.ui;

final class TourSwitchRunnable implements Runnable {
   final TourTableFragment2 host;

   @Override
   public final void run() {
      // Moves the host's view pager to page 1, scrolling smoothly.
      this.host.getViewPager().setCurrentItem(1, true);
   }

   TourSwitchRunnable(TourTableFragment2 host) {
      this.host = host;
   }
}
