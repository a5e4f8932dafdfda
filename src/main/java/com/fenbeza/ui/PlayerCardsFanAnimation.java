/*
 * Per tween frame, moves every card in playerCards from zero toward (startX, startY) and turns it
 * toward 180 degrees in step with the fraction, then runs the callback.
 */
package com.fenbeza.ui;

import android.view.View;

import com.fenbeza.view.CardView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlayerCardsFanAnimation extends TweenEvaluator {
   private final PlayerCards playerCards;
   private final float startX;
   private final float startY;
   private final Function0<Unit> fractionAction;

   @Override
   public final Float onTween(float fraction, Number startValue, Number endValue) {
      for(CardView card : this.playerCards) {
         AlphaUtils.setX((View)card, this.startX * fraction);
         AlphaUtils.setY((View)card, this.startY * fraction);
         // Rotation is linear: fraction 0.5 gives 90 degrees, and the cards end upside down at
         // fraction 1.
         AlphaUtils.setRotation((View)card, 180.0F * fraction);
      }

      this.fractionAction.invoke();
      return Float.valueOf(fraction);
   }

   public PlayerCardsFanAnimation(PlayerCards playerCards, float startX, float startY, Function0<Unit> fractionAction) {
      super();
      this.playerCards = playerCards;
      this.startX = startX;
      this.startY = startY;
      this.fractionAction = fractionAction;
   }
}
