package com.fenbeza.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenbeza.ui.epy;
import com.fenbeza.model.ScreenInfo;

/**
 * Receiver for grid broadcasts. It reacts to a single action and ignores every other intent.
 */
final class GridSeatReceiver extends BroadcastReceiver {
   private final TableGridFragment gridFragment;

   @Override
   public final void onReceive(Context context, Intent intent) {
      epy.b(context, "context");
      epy.b(intent, "intent");
      if (epy.a((Object) intent.getAction(), (Object) "s.gr_c.det")) {
         TableIdCompanion companion = TableId.COMPANION;
         byte[] bytes = intent.getExtras().getByteArray("id");
         epy.a(bytes, "intent.extras.getByteArray(\"id\")");
         TableId tableId = TableIdCompanion.fromBytes(bytes);
         // The index comes from the grid's screen info and is then used to pick its cell.
         int index = this.gridFragment.getScreenInfo().indexOf(tableId);
         ScreenSwitcher switcher = this.gridFragment.getEngine().activity.getScreenSwitcher();
         ScreenInfo info = this.gridFragment.getScreenInfo();
         epy.b(info, "gridScreenInfo");
         // An occupied cell gets a switch task, and an empty one gets a refresh task.
         if (info.cells[index].isValid()) {
            switcher.pushTask(new GridSlotSwitchTask(switcher, info, index));
         } else {
            switcher.pushTask(new GridSlotRefreshTask(switcher, info, index));
         }
      }

   }

   public GridSeatReceiver(TableGridFragment gridFragment) {
      super();
      epy.b(gridFragment, "gridFragment");
      this.gridFragment = gridFragment;
   }
}
