/*
 * Base of the table's queued chip steps: start marks the transition running and calls step. finish
 * removes it from table.queue and starts the new head if that head is idle. Steps that finish
 * inside step therefore chain straight into the next one.
 */
package com.fenbeza.ui;

public abstract class ChipTransition {
   protected final PotChipsHolder table;
   public boolean running;
   boolean ended;
   final boolean animated;

   protected abstract void step();

   public void finish() {
      this.ended = true;
      this.running = false;
      PotChipsHolder table = this.table;
      // Finishing a transition that is no longer queued, such as on a second finish call, throws
      // instead of starting another.
      if(!table.queue.remove(this)) {
         throw new IllegalStateException("invalid transitions");
      } else {
         // start the next queued transition
         if(table.queue.size() > 0) {
            ChipTransition trans = table.queue.peek();
            if(!trans.running) {
               trans.start();
            }
         }

      }
   }

   @Override
   public String toString() {
      StringBuilder str = (new StringBuilder()).append("*").append(this.getClass().getSimpleName()).append(" ");
      str.append("run: ").append(this.running);
      str.append(" end ").append(this.ended);
      str.append(" ani ").append(this.animated).append(" ");
      return str.toString();
   }

   public final void start() {
      this.running = true;
      this.step();
   }

   protected ChipTransition(PotChipsHolder table, boolean animated) {
      this.table = table;
      this.animated = animated;
   }
}
