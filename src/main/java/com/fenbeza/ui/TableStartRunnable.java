/*
 * Posted by TableCallbacks.onCheck; on the UI thread it refreshes the share fragment's buttons.
 */
package com.fenbeza.ui;

final class TableStartRunnable implements Runnable {
   final TableCallbacks callbacks;

   @Override
   public final void run() {
      ShareTourPlaceFragment.refreshButtons(this.callbacks.table);
   }

   TableStartRunnable(TableCallbacks callbacks) {
      this.callbacks = callbacks;
   }
}
