/*
 * Runnable that, when run, shows or hides the table actions of the fragment's table, choosing by
 * the visible flag captured at construction.
 */
package com.fenbeza.ui;

final class TourToggleRunnable implements Runnable {
   final TourResultFragment fragment;
   final boolean visible;

   @Override
   public final void run() {
      if(this.visible) {
         TourResultFragment.getTable(this.fragment).showTableActions();
      } else {
         TourResultFragment.getTable(this.fragment).hideTableActions();
      }

   }

   TourToggleRunnable(TourResultFragment fragment, boolean visible) {
      this.fragment = fragment;
      this.visible = visible;
   }
}
