/*
 * When run, hides the social auth fragment's loading view (8, View.GONE) and shows its web view
 * (0, View.VISIBLE).
 */
package com.fenbeza.ui;

import com.fenbeza.fragments.social.SocialsAuthFragment;

public final class SocialsLoadedRunnable implements Runnable {
   final SocialsAuthFragment fragment;

   public SocialsLoadedRunnable(SocialsAuthFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      // A fragment that is not visible is left as it is.
      if (this.fragment.isVisible()) {
         this.fragment.loading.setVisibility(8);
         this.fragment.webView.setVisibility(0);
      }
   }
}
