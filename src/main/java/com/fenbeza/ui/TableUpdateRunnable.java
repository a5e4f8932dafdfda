/*
 * Each run sets a new FadeDrawable as the background of the ShareTourPlaceFragment's root view,
 * using ViewCompat.setBackground so it works across API levels.
 */
package com.fenbeza.ui;

import android.support.v4.view.ViewCompat;

final class TableUpdateRunnable implements Runnable {
   final ShareTourPlaceFragment fragment;

   @Override
   public final void run() {
      ViewCompat.setBackground(ShareTourPlaceFragment.getRoot(this.fragment), new FadeDrawable());
   }

   TableUpdateRunnable(ShareTourPlaceFragment fragment) {
      this.fragment = fragment;
   }
}
