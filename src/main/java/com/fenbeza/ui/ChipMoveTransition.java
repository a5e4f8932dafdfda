/*
 * Adds chipValue to one seat's stack, sets the pot to potAmount and finishes within step, without
 * running an animation.
 */
package com.fenbeza.ui;

import com.fenbeza.view.ChipsView;

public final class ChipMoveTransition extends ChipTransition {
   private final int chipIndex;
   private final long chipValue;
   private final long potAmount;

   @Override
   protected final void step() {
      PotChipsHolder table = this.table;
      int index = this.chipIndex;
      ChipsView chips = table.chips[index];
      // An empty stack is reset before its new value is set; a non-empty one keeps its state and
      // grows by chipValue.
      if(chips.value == 0L) {
         chips.reset();
      }

      chips.setValue(chips.value + this.chipValue);
      this.table.potView.setAmount(this.potAmount);
      this.finish();
   }

   public ChipMoveTransition(PotChipsHolder table, long potAmount, int chipIndex, long chipValue) {
      super(table, true);
      this.chipIndex = chipIndex;
      this.chipValue = chipValue;
      this.potAmount = potAmount;
   }
}
