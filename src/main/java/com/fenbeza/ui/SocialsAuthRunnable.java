package com.fenbeza.ui;

import com.fenbeza.fragments.social.SocialsAuthFragment;

public final class SocialsAuthRunnable implements Runnable {
   private final SocialsAuthFragment fragment;

   @Override
   public final void run() {
      SocialsAuthFragment fragment = this.fragment;
      // Moves the result handling to the UI thread. A detached fragment has a null activity, which
      // would throw here.
      fragment.getActivity().runOnUiThread(() -> fragment.handleAuthResult());
   }

   public SocialsAuthRunnable(SocialsAuthFragment fragment) {
      this.fragment = fragment;
   }
}
