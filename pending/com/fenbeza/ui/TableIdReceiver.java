package com.fenbeza.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class TableIdReceiver extends BroadcastReceiver {
   private final TableGridFragment gridFragment;

   @Override
   public final void onReceive(Context context, Intent intent) {
      KotlinChecks.checkParameter(context, "context");
      KotlinChecks.checkParameter(intent, "intent");
      ConstructorMarkerC companion = TourTableFragment2.Companion;
      KotlinChecks.checkParameter(intent, "intent");
      byte[] idBytes = intent.getByteArrayExtra("ttc.id");
      TableIdCompanion idCompanion = SatelliteId.COMPANION;
      // A missing ttc.id extra fails here, before any parsing.
      KotlinChecks.checkValue(idBytes, "idBytes");
      SatelliteId id = TableIdCompanion.fromBytes(idBytes);
      this.gridFragment.getEngine().uiManager.getScreenController().selectCell(this.gridFragment.getScreenInfo(), id, id.withoutSecondary());
   }

   public TableIdReceiver(TableGridFragment gridFragment) {
      super();
      KotlinChecks.checkParameter(gridFragment, "gridFragment");
      this.gridFragment = gridFragment;
   }
}
