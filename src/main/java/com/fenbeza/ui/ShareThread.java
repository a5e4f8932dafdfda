/*
 * Saves the stored snapshot to the cache on a background thread and passes the returned file name
 * to the social manager to share. If saving returns null, it posts a failure toast through the
 * handler instead. Either way, the session attribute is then cleared without recycling the Bitmap,
 * and the dialog close is posted last. The handler must belong to the UI thread, because both
 * posts touch views or show UI.
 */
package com.fenbeza.ui;

import android.graphics.Bitmap;
import android.os.Handler;

public final class ShareThread extends Thread {
   final ShareScreenDialog fragment;
   /**
    * The UI-thread handler that ShareScreenDialog.onShareClicked creates and passes in.
    */
   final Handler handler;

   @Override
   public void run() {
      ClientContext session = this.fragment.getEngine().session;
      ShareImageSaver companion = ShareScreenDialog.Companion;
      Bitmap snapshot = (Bitmap) session.getAttribute(ShareScreenDialog.getDataKey());
      if (snapshot != null) {
         ShareImageSaver saver = ShareScreenDialog.Companion;
         String fileName = ShareImageSaver.saveBitmap(this.fragment.getEngine().activity.getContext(), snapshot);
         if (fileName != null) {
            this.fragment.getEngine().session.session.socialManager.share(fileName);
         } else {
            this.handler.post(new ShareFailedToast(this));
         }

         ClientContext clearedSession = this.fragment.getEngine().session;
         ShareImageSaver clearCompanion = ShareScreenDialog.Companion;
         clearedSession.setAttribute(ShareScreenDialog.getDataKey(), null);
      }

      // This also runs when no snapshot was stored. The close is posted to the UI thread, and is
      // skipped for a dialog that was closed meanwhile.
      this.handler.post(() -> {
         if (this.fragment.isAdded()) {
            ShareScreenDialog.onCloseRequested(this.fragment);
         }
      });
   }

   ShareThread(ShareScreenDialog fragment, Handler handler) {
      super();
      this.fragment = fragment;
      this.handler = handler;
   }
}
