/*
 * Runnable that re-enables the page fragment's breadcrumb button when run; it only ever sets
 * enabled to true.
 */
package com.fenbeza.ui;

final class EnableButtonRunnable implements Runnable {
   final TourInfoPageFragment fragment;

   @Override
   public final void run() {
      TourInfoPageFragment.getBreadcrumbButton(this.fragment).setEnabled(true);
   }

   EnableButtonRunnable(TourInfoPageFragment fragment) {
      this.fragment = fragment;
   }
}
