package com.fenbeza.ui;

import android.view.View;

/**
 * A single shared instance that sends every focus change on the username field to
 * ForgotPasswordFragment.onUsernameFocused, whose body is empty.
 */
final class UsernameFocusListener implements View.OnFocusChangeListener {
   static final View.OnFocusChangeListener instance = new UsernameFocusListener();

   @Override
   public void onFocusChange(View view, boolean hasFocus) {
      ForgotPasswordFragment.onUsernameFocused();
   }

   private UsernameFocusListener() {
      super();
   }
}
