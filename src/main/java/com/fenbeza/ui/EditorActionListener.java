package com.fenbeza.ui;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Handles the email field's IME actions. Done (6) submits the form, and Next (5) moves focus to
 * the username field only while its group is VISIBLE (0). Returning false lets the TextView's
 * default handling run as well.
 */
final class EditorActionListener implements TextView.OnEditorActionListener {
   private final ForgotPasswordFragment fragment;

   @Override
   public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      if (actionId == 6) {
         this.fragment.attemptSubmit();
      }

      if (actionId == 5 && this.fragment.usernameGroup.getVisibility() == 0) {
         this.fragment.usernameInput.requestFocus();
      }

      return false;
   }

   EditorActionListener(ForgotPasswordFragment fragment) {
      super();
      this.fragment = fragment;
   }
}
