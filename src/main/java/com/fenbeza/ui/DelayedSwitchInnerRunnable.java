/*
 * Runnable that, when run, makes the parent's container fragment show its table page.
 */
package com.fenbeza.ui;

final class DelayedSwitchInnerRunnable implements Runnable {
   final DelayedSwitchRunnable parent;

   @Override
   public final void run() {
      this.parent.fragment.showTablePage();
   }

   DelayedSwitchInnerRunnable(DelayedSwitchRunnable parent) {
      this.parent = parent;
   }
}
