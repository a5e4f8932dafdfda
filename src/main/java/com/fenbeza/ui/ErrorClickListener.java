package com.fenbeza.ui;

import android.view.View;

/**
 * A tap on the error banner calls hideError, which slides the banner out only if it is still
 * visible.
 */
final class ErrorClickListener implements View.OnClickListener {
   private final ForgotPasswordFragment fragment;

   @Override
   public void onClick(View view) {
      this.fragment.hideError();
   }

   ErrorClickListener(ForgotPasswordFragment fragment) {
      super();
      this.fragment = fragment;
   }
}
