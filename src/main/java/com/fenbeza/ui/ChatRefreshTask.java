/*
 * Runnable that sets a newly made FadeDrawable as the background of the chat fragment's root view.
 */
package com.fenbeza.ui;

import android.support.v4.view.ViewCompat;

final class ChatRefreshTask implements Runnable {
   final ChatFragment fragment;

   @Override
   public final void run() {
      ViewCompat.setBackground(ChatFragment.getRoot(this.fragment), new FadeDrawable());
   }

   ChatRefreshTask(ChatFragment fragment) {
      this.fragment = fragment;
   }
}
