/*
 * Runnable that does not switch pages itself but posts a DelayedSwitchInnerRunnable to the
 * engine's handler, so the switch happens in a later handler turn.
 */
package com.fenbeza.ui;

final class DelayedSwitchRunnable implements Runnable {
   final TourContainerFragment fragment;

   @Override
   public final void run() {
      this.fragment.getEngine().handler.post((Runnable)(new DelayedSwitchInnerRunnable(this)));
   }

   DelayedSwitchRunnable(TourContainerFragment fragment) {
      this.fragment = fragment;
   }
}
