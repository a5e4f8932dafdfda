package com.fenbeza.ui;

import com.fenbeza.fragments.dialogs.ShareScreenFragment$socialListener$1$onNetConnected$1;
import com.fenbeza.fragments.dialogs.ShareScreenFragment$socialListener$1$onNetDisconnected$1;
import com.fenbeza.fragments.dialogs.ShareScreenFragment$socialListener$1$onNetSelectionChanged$1;

/**
 * Forwards social network events to the dialog. Each one is re-posted through runOnUi so the
 * dialog's views are changed only on the UI thread.
 */
public final class SocialConnectionListener implements SocialListener {
   public final ShareScreenDialog fragment;

   @Override
   public void onNetConnected() {
      this.fragment.getEngine().activity.runOnUi(new ShareScreenFragment$socialListener$1$onNetConnected$1(this));
   }

   @Override
   public void onNetDisconnected() {
      this.fragment.getEngine().activity.runOnUi(new ShareScreenFragment$socialListener$1$onNetDisconnected$1(this));
   }

   @Override
   public void onNetSelectionChanged() {
      this.fragment.getEngine().activity.runOnUi(new ShareScreenFragment$socialListener$1$onNetSelectionChanged$1(this));
   }

   /**
    * A single instance per dialog, so onResume and onPause add and remove the same listener.
    */
   SocialConnectionListener(ShareScreenDialog fragment) {
      super();
      this.fragment = fragment;
   }
}
