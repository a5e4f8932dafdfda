package com.fenbeza.ui;

import com.fenbeza.platform.R;

/**
 * Applies a reset reply on the UI thread. If no text is present, it shows the login_check_email
 * message and restores the content through a posted HideProgressRunnable. If the reply is flagged,
 * it restores the content, reveals the username group and shows the username-required error.
 * Otherwise it shows the packet's text as the error.
 */
final class ForgotResultRunnable implements Runnable {
   private final ForgotPasswordFragment fragment;
   private final OptionalTextPacket packet;

   @Override
   public void run() {
      ForgotPasswordFragment fragment = this.fragment;
      OptionalTextPacket it = this.packet;
      if (!it.present) {
         AppMessenger.showResource(fragment.getEngine().activity.getSettings(), R.string.login_check_email);
         fragment.getEngine().environment.post(new HideProgressRunnable(fragment));
      } else if (it.flagged) {
         fragment.loadingController.showContent();
         fragment.usernameGroup.setVisibility(0);
         fragment.showError(fragment.getContext().getResources().getString(R.string.dialog_forgot_psw_username_required));
      } else {
         fragment.loadingController.showContent();
         fragment.showError(it.text);
      }

   }

   ForgotResultRunnable(ForgotPasswordFragment fragment, OptionalTextPacket packet) {
      super();
      this.fragment = fragment;
      this.packet = packet;
   }
}
