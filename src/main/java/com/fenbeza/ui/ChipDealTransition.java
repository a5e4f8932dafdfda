/*
 * Deals chip stacks out of the pot: step zeroes the pot, gives each listed seat its value, places
 * the stack over the pot and animates it home. A DealEndListener on each animation counts
 * completions in doneCount and finishes the transition after the last one.
 */
package com.fenbeza.ui;

import com.fenbeza.view.ChipsView;

import java.util.List;

public final class ChipDealTransition extends ChipTransition {
   int doneCount;
   final List<Integer> chipIndices;
   private final List<Long> chipValues;

   @Override
   protected final void step() {
      this.table.potView.setAmount(0L);

      // chipIndices and chipValues are parallel: entry i of chipValues is the amount for the seat
      // at chipIndices.get(i), so chipValues needs at least as many entries.
      for(int i = 0; i < this.chipIndices.size(); i++) {
         PotChipsHolder table = this.table;
         int index = this.chipIndices.get(i).intValue();
         ChipsView chips = table.chips[index];
         chips.setShowLabel(false);
         chips.setValue(this.chipValues.get(i).longValue());
         int potX = (int)AlphaUtils.getX(this.table.potView.chips);
         int potY = (int)AlphaUtils.getY(this.table.potView.chips);
         int chipX = (int)AlphaUtils.getX(chips);
         int chipY = (int)AlphaUtils.getY(chips);
         if(!chips.alignLeft) {
            chipX += chips.getWidth() - chips.chipWidth;
         }

         int offsetY = potY - chipY;
         // start at the pot and slide back to the seat
         AlphaUtils.setX(chips, potX - chipX);
         AlphaUtils.setY(chips, offsetY);
         ViewAnimator2.animate(chips).setListener((AnimatorListener2)null).translationX(0.0F).translationY(0.0F).setDuration(800L).setListener(new DealEndListener(this));
      }

      // With no seats to deal, no listener ever fires, so the transition finishes here to keep the
      // queue moving.
      if(this.chipIndices.size() == 0) {
         this.finish();
      }

   }

   public ChipDealTransition(PotChipsHolder table, List<Integer> chipIndices, List<Long> chipValues) {
      super(table, true);
      this.chipIndices = chipIndices;
      this.chipValues = chipValues;
   }
}
