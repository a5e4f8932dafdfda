/*
 * Sets the listed seats to fresh values, then reuses ChipCollectTransition to sweep every
 * non-empty stack into the pot. The pot shows potAmount only when the transition finishes, either
 * after the sweep or at once if nothing moved.
 */
package com.fenbeza.ui;

import com.fenbeza.view.ChipsView;

public final class ChipSetTransition extends ChipCollectTransition {
   private final int[] chipIndices;
   private final long[] chipValues;
   private final long potAmount;

   @Override
   protected final void step() {
      // The arrays are parallel; a zero value leaves that stack out of the sweep, because collect
      // skips empty stacks.
      for(int i = 0; i < this.chipIndices.length; i++) {
         PotChipsHolder table = this.table;
         int index = this.chipIndices[i];
         ChipsView chips = table.chips[index];
         chips.reset();
         chips.setValue(this.chipValues[i]);
      }

      super.step();
   }

   @Override
   public final void finish() {
      this.table.potView.setAmount(this.potAmount);
      super.finish();
   }

   public ChipSetTransition(PotChipsHolder table, int[] chipIndices, long[] chipValues, long potAmount) {
      super(table);
      this.chipIndices = chipIndices;
      this.chipValues = chipValues;
      this.potAmount = potAmount;
   }
}
