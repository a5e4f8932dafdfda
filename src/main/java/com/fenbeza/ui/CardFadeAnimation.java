/*
 * Per tween frame, slides a card view from offset (dx, dy) back to zero, fades it in, shows the
 * stored card once the tween completes, then runs the callback.
 */
package com.fenbeza.ui;

import android.view.View;

import com.fenbeza.view.CardView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CardFadeAnimation extends TweenEvaluator {
   private final CardView cardView;
   private final byte cardState;
   private final float dx;
   private final float dy;
   private final Function0<Unit> fractionAction;

   @Override
   public final Float onTween(float fraction, Number startValue, Number endValue) {
      if(fraction >= (float)1 && Cards.isValid(this.cardState)) {
         this.cardView.setCard(this.cardState);
      }

      CardView card = this.cardView;
      AlphaUtils.setX((View)card, this.dx * ((float)1 - fraction));
      AlphaUtils.setY((View)card, this.dy * ((float)1 - fraction));
      // Alpha rises three times faster than the fraction and is capped at 1: fraction 0.2 gives
      // 0.6, and from one third onward the card is fully opaque.
      AlphaUtils.setAlpha((View)card, (float)3 * fraction > (float)1?1.0F:(float)3 * fraction);
      this.fractionAction.invoke();
      return Float.valueOf(fraction);
   }

   public CardFadeAnimation(CardView cardView, byte cardState, float dx, float dy, Function0<Unit> fractionAction) {
      super();
      this.cardView = cardView;
      this.cardState = cardState;
      this.dx = dx;
      this.dy = dy;
      this.fractionAction = fractionAction;
   }
}
