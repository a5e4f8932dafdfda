package com.fenbeza.ui;

/**
 * Posted for a reply with no text, to switch the loading controller back from progress to content.
 */
final class HideProgressRunnable implements Runnable {
   private final ForgotPasswordFragment fragment;

   @Override
   public void run() {
      this.fragment.loadingController.showContent();
   }

   HideProgressRunnable(ForgotPasswordFragment fragment) {
      super();
      this.fragment = fragment;
   }
}
