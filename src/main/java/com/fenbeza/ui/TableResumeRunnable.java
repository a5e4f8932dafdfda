/*
 * Posted by TableCallbacks.onUncheck; on the UI thread it refreshes the share fragment's buttons.
 */
package com.fenbeza.ui;

final class TableResumeRunnable implements Runnable {
   final TableCallbacks callbacks;

   @Override
   public final void run() {
      ShareTourPlaceFragment.refreshButtons(this.callbacks.table);
   }

   TableResumeRunnable(TableCallbacks callbacks) {
      this.callbacks = callbacks;
   }
}
