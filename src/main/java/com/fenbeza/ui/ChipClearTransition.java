/*
 * Non-animated chip transition that empties every seat's chip stack, zeroes the pot, and finishes
 * at once so the queue moves straight on.
 */
package com.fenbeza.ui;

import com.fenbeza.view.ChipsView;

public final class ChipClearTransition extends ChipTransition {
   @Override
   protected final void step() {
      ChipsView[] chips = this.table.chips;
      for(ChipsView view : chips) {
         view.reset();
      }

      this.table.potView.setAmount(0L);
      this.finish();
   }

   public ChipClearTransition(PotChipsHolder table) {
      super(table, false);
   }
}
