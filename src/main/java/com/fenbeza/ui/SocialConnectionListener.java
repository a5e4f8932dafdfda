/*
 * Turns the social manager's check, uncheck and clear events into matching runnables posted
 * through the engine activity, one per event. The dialog attaches this in onResume and detaches it
 * in onPause, so it is registered only while the dialog is resumed.
 */
package com.fenbeza.ui;

import com.fenbeza.fragments.dialogs.ShareScreenFragmentSocialListenerNetConnected;
import com.fenbeza.fragments.dialogs.ShareScreenFragmentSocialListenerNetDisconnected;
import com.fenbeza.fragments.dialogs.ShareScreenFragmentSocialListenerNetSelectionChanged;

public final class SocialConnectionListener implements SocialListener {
   public final ShareScreenDialog fragment;

   @Override
   public void onCheck() {
      this.fragment.getEngine().activity.post(new ShareScreenFragmentSocialListenerNetConnected(this));
   }

   @Override
   public void onUncheck() {
      this.fragment.getEngine().activity.post(new ShareScreenFragmentSocialListenerNetDisconnected(this));
   }

   @Override
   public void onClear() {
      this.fragment.getEngine().activity.post(new ShareScreenFragmentSocialListenerNetSelectionChanged(this));
   }

   SocialConnectionListener(ShareScreenDialog fragment) {
      super();
      this.fragment = fragment;
   }
}
