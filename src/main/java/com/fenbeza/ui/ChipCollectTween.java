/*
 * Per frame, moves each recorded stack by its ChipMove offset scaled by the fraction. At the end
 * it resets every moved stack and finishes the owning transition, whose finish may be overridden,
 * as in ChipSetTransition.
 */
package com.fenbeza.ui;

final class ChipCollectTween extends TweenEvaluator {
   final ChipCollectTransition owner;

   @Override
   public final Float onTween(float fraction, Number startValue, Number endValue) {
      Float result;
      if(fraction >= 1.0F) {
         for(ChipMove chipMove : this.owner.moves) {
            chipMove.chip.reset();
         }

         this.owner.finish();
         result = fraction;
      } else {
         for(ChipMove chipMove : this.owner.moves) {
            AlphaUtils.setX(chipMove.chip, chipMove.dx * fraction);
            AlphaUtils.setY(chipMove.chip, chipMove.dy * fraction);
         }
         result = fraction;
      }

      return result;
   }

   ChipCollectTween(ChipCollectTransition owner) {
      super();
      this.owner = owner;
   }
}
