/*
 * Adapts a two-argument function into a touch listener: the function receives the view and the
 * event, and its Boolean result decides whether the touch is consumed.
 */
package com.fenbeza.ui;

import android.view.MotionEvent;
import android.view.View;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

final class LambdaTouchListener implements View.OnTouchListener {
   private final Function2 action;

   @Override
   public final boolean onTouch(View v, MotionEvent event) {
      Object result = this.action.invoke(v, event);
      // A null result throws here; a non-Boolean result fails the cast on the next line.
      Intrinsics.checkNotNullExpressionValue(result, "invoke(...)");
      return ((Boolean)result).booleanValue();
   }

   LambdaTouchListener(Function2 action) {
      this.action = action;
   }
}
