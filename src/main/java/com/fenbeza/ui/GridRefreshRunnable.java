package com.fenbeza.ui;

import android.support.v4.view.ViewCompat;

/**
 * Each run passes the menu background view and a new FadeDrawable to ViewCompat.setBackground.
 */
final class GridRefreshRunnable implements Runnable {
   final TableMenuFragment fragment;

   @Override
   public final void run() {
      ViewCompat.setBackground(TableMenuFragment.getBackgroundView(this.fragment), new FadeDrawable());
   }

   GridRefreshRunnable(TableMenuFragment fragment) {
      this.fragment = fragment;
   }
}
