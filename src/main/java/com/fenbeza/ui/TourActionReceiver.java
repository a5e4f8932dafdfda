/*
 * Broadcast receiver for TourTableFragment2 that switches on the intent action: ttc.sl makes the
 * host post a table update, and an intent with no action is ignored along with any action not
 * listed.
 */
package com.fenbeza.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import kotlin.jvm.internal.Intrinsics;

public final class TourActionReceiver extends BroadcastReceiver {
   final TourTableFragment2 host;

   @Override
   public final void onReceive(Context context, Intent intent) {
      Intrinsics.checkNotNullParameter(intent, "intent");
      String action = intent.getAction();
      // A switch on a null String throws NullPointerException, so an intent without an action is
      // filtered out first.
      if(action != null) {
         switch(action) {
         case "ttc.sl":
            this.host.postTableUpdate();
            break;
         case "ttc.st":
            // received but not acted on here
            break;
         default:
            break;
         }
      }

   }

   TourActionReceiver(TourTableFragment2 host) {
      this.host = host;
   }
}
