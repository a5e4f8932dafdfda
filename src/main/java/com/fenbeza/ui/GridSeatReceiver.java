/*
 * Broadcast receiver for the table grid. It acts only on the one action string it checks. It reads
 * a table id from the extras, finds that table's cell in the grid's screen info and queues a task
 * on the screen switcher: a switch task when the cell is valid, a refresh task otherwise.
 */
package com.fenbeza.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenbeza.model.ScreenInfo;
import kotlin.jvm.internal.Intrinsics;

final class GridSeatReceiver extends BroadcastReceiver {
   private final TableGridFragment gridFragment;

   @Override
   public final void onReceive(Context context, Intent intent) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      Intrinsics.checkParameterIsNotNull(intent, "intent");
      // Intents with any other action are ignored.
      if (Intrinsics.areEqual((Object) intent.getAction(), (Object) "s.gr_c.det")) {
         TableIdCompanion companion = TableId.COMPANION;
         // An intent without extras makes getExtras return null. A missing "id" array fails the
         // null check on the next line.
         byte[] bytes = intent.getExtras().getByteArray("id");
         Intrinsics.checkExpressionValueIsNotNull(bytes, "intent.extras.getByteArray(\"id\")");
         TableId tableId = TableIdCompanion.fromBytes(bytes);
         // The index is used directly on cells below, so it must fall inside the array.
         int index = this.gridFragment.getScreenInfo().indexOf(tableId);
         ScreenSwitcher switcher = this.gridFragment.getEngine().activity.getScreenSwitcher();
         ScreenInfo info = this.gridFragment.getScreenInfo();
         Intrinsics.checkParameterIsNotNull(info, "gridScreenInfo");
         // The validity of the cell decides between switching to the slot and refreshing it.
         if (info.cells[index].isValid()) {
            switcher.pushTask(new GridSlotSwitchTask(switcher, info, index));
         } else {
            switcher.pushTask(new GridSlotRefreshTask(switcher, info, index));
         }
      }

   }

   public GridSeatReceiver(TableGridFragment gridFragment) {
      super();
      Intrinsics.checkParameterIsNotNull(gridFragment, "gridFragment");
      this.gridFragment = gridFragment;
   }
}
