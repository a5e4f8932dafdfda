/*
 * Runnable whose run performs doWork or, after requestStop, cancels instead. requestStop calls
 * onStop immediately. cancel calls onCancel at most once, because it sets finished first.
 */
package com.fenbeza.ui;

public abstract class OneShotTask implements Runnable {
   boolean finished;
   boolean started;
   private boolean cancelRequested;

   public final void cancel() {
      if(!this.finished) {
         this.finished = true;
         this.onCancel();
      }
   }

   public final void requestStop() {
      this.cancelRequested = true;
      this.onStop();
   }

   @Override
   public final void run() {
      if(this.cancelRequested) {
         this.cancel();
      } else {
         this.started = true;
         this.doWork();
      }
   }

   public abstract void doWork();

   public abstract void onCancel();

   public abstract void onStop();
}
