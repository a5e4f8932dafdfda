/*
 * Queued transition that runs its action and stays at the head of the queue until dismiss is
 * called, so later transitions wait for that call.
 */
package com.fenbeza.ui;

public final class RunnableTransition extends ChipTransition implements Dismissable {
   private final Runnable action;

   @Override
   protected final void step() {
      this.action.run();
   }

   @Override
   public final void dismiss() {
      this.finish();
   }

   public RunnableTransition(PotChipsHolder table, Runnable action) {
      super(table, false);
      this.action = action;
   }
}
