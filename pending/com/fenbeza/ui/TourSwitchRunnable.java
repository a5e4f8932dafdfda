package com.fenbeza.ui;

final class TourSwitchRunnable implements Runnable {
   final TourTableFragment2 host;

   @Override
   public final void run() {
      // Calls a(1, true) on the host's view pager.
      this.host.getViewPager().a(1, true);
   }

   TourSwitchRunnable(TourTableFragment2 host) {
      this.host = host;
   }
}
