/*
 * Touch listener that requests focus for a view when a press starts or ends (actions 0 and 1,
 * MotionEvent.ACTION_DOWN and ACTION_UP), without consuming the event.
 */
package com.fenbeza.ui;

import android.view.MotionEvent;
import android.view.View;

public final class FocusOnTouchListener implements View.OnTouchListener {
   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      switch(event.getAction()) {
      case 0:
      case 1:
         if (!view.hasFocus()) {
            view.requestFocus();
         }
      // Cases 0 and 1 fall through to here, so every action returns false and the view still
      // handles the touch itself.
      default:
         return false;
      }
   }

   private FocusOnTouchListener() {
   }

   public FocusOnTouchListener(byte b) {
      this();
   }
}
