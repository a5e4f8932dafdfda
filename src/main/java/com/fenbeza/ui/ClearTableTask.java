package com.fenbeza.ui;

import com.fenbeza.ui.nr;

final class ClearTableTask implements Runnable {
   final BuyInFragment fragment;

   /**
    * Every run passes the fragment's root view with a new FadeDrawable.
    */
   @Override
   public final void run() {
      nr.a(BuyInFragment.getRootView(this.fragment), new FadeDrawable());
   }

   ClearTableTask(BuyInFragment fragment) {
      this.fragment = fragment;
   }
}
