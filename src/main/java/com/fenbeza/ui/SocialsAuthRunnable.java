package com.fenbeza.ui;

import android.app.Activity;

import com.fenbeza.fragments.social.SocialsAuthFragment;

public final class SocialsAuthRunnable implements Runnable {
   private final SocialsAuthFragment fragment;

   @Override
   public final void run() {
      SocialsAuthFragment fragment = this.fragment;
      // Moves the result handling to the UI thread. A detached fragment has a null activity and
      // nothing to close.
      Activity activity = fragment.getActivity();
      if (activity != null) {
         activity.runOnUiThread(() -> fragment.handleAuthResult());
      }
   }

   public SocialsAuthRunnable(SocialsAuthFragment fragment) {
      this.fragment = fragment;
   }
}
