/*
 * Broadcast receiver for the grid fragment that reads a serialized table id from the ttc.id extra
 * and rebuilds it with fromBytes. It then calls the activity join service's moveTable with the
 * grid's screen info, that id and the same id without its secondary part.
 */
package com.fenbeza.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import kotlin.jvm.internal.Intrinsics;

final class TableIdReceiver extends BroadcastReceiver {
   private final TableGridFragment gridFragment;

   @Override
   public final void onReceive(Context context, Intent intent) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(intent, "intent");
      TourTableFragment2.Companion companion = TourTableFragment2.Companion;
      Intrinsics.checkNotNullParameter(intent, "intent");
      byte[] idBytes = intent.getByteArrayExtra("ttc.id");
      TableIdCompanion idCompanion = TableId.COMPANION;
      // An intent that lacks the ttc.id extra yields null, and this check throws.
      Intrinsics.checkNotNullExpressionValue(idBytes, "idBytes");
      TableId id = TableIdCompanion.fromBytes(idBytes);
      this.gridFragment.getEngine().activity.getJoinService().moveTable(this.gridFragment.getScreenInfo(), id, id.withoutSecondary());
   }

   public TableIdReceiver(TableGridFragment gridFragment) {
      super();
      Intrinsics.checkNotNullParameter(gridFragment, "gridFragment");
      this.gridFragment = gridFragment;
   }
}
