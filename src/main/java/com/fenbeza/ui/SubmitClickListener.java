package com.fenbeza.ui;

import android.view.View;

/**
 * A click on the submit button runs the same attemptSubmit path as the keyboard Done action in
 * EditorActionListener.
 */
final class SubmitClickListener implements View.OnClickListener {
   private final ForgotPasswordFragment fragment;

   @Override
   public void onClick(View view) {
      this.fragment.attemptSubmit();
   }

   SubmitClickListener(ForgotPasswordFragment fragment) {
      super();
      this.fragment = fragment;
   }
}
