package com.fenbeza.ui;

/**
 * Plays the slide-in animation over the caption, the text, the email group and the submit button
 * together. The username group is not among them.
 */
final class FormValidateRunnable implements Runnable {
   private final ForgotPasswordFragment fragment;

   @Override
   public void run() {
      ForgotPasswordFragment fragment = this.fragment;
      SlideAnimations.slideIn(2, fragment.captionView, fragment.textView, fragment.emailGroup, fragment.submitButton);
   }

   FormValidateRunnable(ForgotPasswordFragment fragment) {
      super();
      this.fragment = fragment;
   }
}
