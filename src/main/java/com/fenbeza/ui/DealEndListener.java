/*
 * Counts finished deal animations on the owning transition and finishes it when the count reaches
 * the number of dealt seats.
 */
package com.fenbeza.ui;

final class DealEndListener extends AnimatorListenerAdapter2 {
   final ChipDealTransition owner;

   @Override
   public final void onAnimationEnd(Animator2 animation) {
      ChipDealTransition transition = this.owner;
      ++transition.doneCount;
      if(transition.doneCount == transition.chipIndices.size()) {
         transition.finish();
      }

   }

   DealEndListener(ChipDealTransition owner) {
      super();
      this.owner = owner;
   }
}
