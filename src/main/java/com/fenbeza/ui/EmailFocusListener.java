package com.fenbeza.ui;

import android.view.View;

/**
 * A single shared instance that sends every focus change on the email field to
 * ForgotPasswordFragment.onEmailFocused, whose body is empty.
 */
final class EmailFocusListener implements View.OnFocusChangeListener {
   static final View.OnFocusChangeListener instance = new EmailFocusListener();

   @Override
   public void onFocusChange(View view, boolean hasFocus) {
      ForgotPasswordFragment.onEmailFocused();
   }

   private EmailFocusListener() {
      super();
   }
}
