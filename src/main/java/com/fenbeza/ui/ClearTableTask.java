/*
 * Runnable that sets a newly made FadeDrawable as the background of the buy-in fragment's root
 * view.
 */
package com.fenbeza.ui;

import android.support.v4.view.ViewCompat;

final class ClearTableTask implements Runnable {
   final BuyInFragment fragment;

   @Override
   public final void run() {
      ViewCompat.setBackground(BuyInFragment.getRootView(this.fragment), new FadeDrawable());
   }

   ClearTableTask(BuyInFragment fragment) {
      this.fragment = fragment;
   }
}
