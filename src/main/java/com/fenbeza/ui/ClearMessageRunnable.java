/*
 * Runnable that empties the page fragment's breadcrumb text and then removes its container from
 * layout (visibility 8, View.GONE).
 */
package com.fenbeza.ui;

final class ClearMessageRunnable implements Runnable {
   final TourInfoPageFragment fragment;

   @Override
   public final void run() {
      TourInfoPageFragment.getBreadcrumb(this.fragment).setText((CharSequence)"");
      TourInfoPageFragment.getBreadcrumbContainer(this.fragment).setVisibility(8);
   }

   ClearMessageRunnable(TourInfoPageFragment fragment) {
      this.fragment = fragment;
   }
}
