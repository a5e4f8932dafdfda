package com.fenbeza.ui;

import android.widget.Toast;

final class ShareFailedToast implements Runnable {
   final ShareThread thread;

   @Override
   public void run() {
      // Duration 1 is Toast.LENGTH_LONG. This runs on the UI thread through the share thread's
      // handler, through the engine's context, which stays when the dialog was closed meanwhile.
      Toast toast = Toast.makeText(this.thread.fragment.getEngine().activity.getContext(), "Failed to share", 1);
      toast.show();
   }

   ShareFailedToast(ShareThread thread) {
      super();
      this.thread = thread;
   }
}
