package com.fenbeza.ui;

import com.fenbeza.ui.nr;

/**
 * Each run passes the menu background view and a new FadeDrawable to nr.a.
 */
final class GridRefreshRunnable implements Runnable {
   final TableMenuFragment fragment;

   @Override
   public final void run() {
      nr.a(TableMenuFragment.getBackgroundView(this.fragment), new FadeDrawable());
   }

   GridRefreshRunnable(TableMenuFragment fragment) {
      this.fragment = fragment;
   }
}
