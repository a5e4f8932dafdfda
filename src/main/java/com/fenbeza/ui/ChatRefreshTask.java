package com.fenbeza.ui;

import com.fenbeza.ui.nr;

final class ChatRefreshTask implements Runnable {
   final ChatFragment fragment;

   /**
    * Every run passes the fragment's root view with a new FadeDrawable.
    */
   @Override
   public final void run() {
      nr.a(ChatFragment.getRoot(this.fragment), new FadeDrawable());
   }

   ChatRefreshTask(ChatFragment fragment) {
      this.fragment = fragment;
   }
}
