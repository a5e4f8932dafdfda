/*
 * Animates every seat stack that holds chips into the pot. step records each stack's offset to the
 * pot as a ChipMove, hides its label and runs ChipCollectTween from 0 to 1. The tween moves the
 * stacks and finishes the transition.
 */
package com.fenbeza.ui;

import com.fenbeza.view.ChipsView;

import java.util.ArrayList;
import java.util.List;

public class ChipCollectTransition extends ChipTransition {
   final List<ChipMove> moves = new ArrayList<>();
   private final TweenEvaluator tween = new ChipCollectTween(this);
   long duration = 800L;

   @Override
   protected void step() {
      int potX = (int)AlphaUtils.getX(this.table.potView.chips);
      int potY = (int)AlphaUtils.getY(this.table.potView.chips);
      for(ChipsView chips : this.table.chips) {
         if(chips.value > 0L) {
            int chipX = (int)AlphaUtils.getX(chips);
            // A right-aligned stack is measured from its rightmost chip: width 120 and chipWidth
            // 40 shift chipX by 80.
            if(!chips.alignLeft) {
               chipX += chips.getWidth() - chips.chipWidth;
            }

            int chipY = (int)AlphaUtils.getY(chips);
            chips.setShowLabel(false);
            this.moves.add(new ChipMove(this, chips, chipX, chipY, potX, potY));
         }
      }

      if(this.moves.size() == 0) {
         this.finish();
      } else {
         PropertyAnimator.ofValues(this.tween, new Object[]{Float.valueOf(0.0F), Float.valueOf(1.0F)}).setDuration(this.duration).start();
      }
   }

   public ChipCollectTransition(PotChipsHolder table) {
      super(table, true);
   }
}
