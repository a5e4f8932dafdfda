/*
 * Lets a tap on the fragment's root clear focus from the email or username field when either one
 * holds window focus. Any other focused view is left alone.
 */
package com.fenbeza.ui;

import android.view.View;

final class ClearFocusClickListener implements View.OnClickListener {
   private final ForgotPasswordFragment fragment;

   @Override
   public void onClick(View view) {
      View currentFocus = this.fragment.getActivity().getWindow().getCurrentFocus();
      if (currentFocus == this.fragment.emailInput) {
         this.fragment.emailInput.clearFocus();
      } else if (currentFocus == this.fragment.usernameInput) {
         this.fragment.usernameInput.clearFocus();
      }

   }

   ClearFocusClickListener(ForgotPasswordFragment fragment) {
      super();
      this.fragment = fragment;
   }
}
