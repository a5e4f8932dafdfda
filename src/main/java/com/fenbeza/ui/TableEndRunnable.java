/*
 * Posted by TableCallbacks.onClear; on the UI thread it refreshes the share fragment's buttons.
 */
package com.fenbeza.ui;

final class TableEndRunnable implements Runnable {
   final TableCallbacks callbacks;

   @Override
   public final void run() {
      ShareTourPlaceFragment.refreshButtons(this.callbacks.table);
   }

   TableEndRunnable(TableCallbacks callbacks) {
      this.callbacks = callbacks;
   }
}
