/*
 * Runnable that, when run, hands its captured result fragment to the static updateRematchView so
 * the fragment refreshes its rematch view.
 */
package com.fenbeza.ui;

final class TourRefreshRunnable implements Runnable {
   final TourResultFragment fragment;

   @Override
   public final void run() {
      TourResultFragment.updateRematchView(this.fragment);
   }

   TourRefreshRunnable(TourResultFragment fragment) {
      this.fragment = fragment;
   }
}
