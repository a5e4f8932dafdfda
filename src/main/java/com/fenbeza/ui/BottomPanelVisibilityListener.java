/*
 * Tournament update listener that hides the owning info fragment's bottom panel once an update
 * reports the tournament as not found; other updates leave the panel as it is.
 */
package com.fenbeza.ui;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

final class BottomPanelVisibilityListener implements TournamentListener2 {
   final TourInfoFragment owner;

   @Override
   public final void onUpdate(Tournament2 it) {
      Intrinsics.checkNotNullParameter(it, "it");
      TourInfoFragment fragment = this.owner;
      Intrinsics.checkNotNullParameter(it, "t");
      if(it.isNotFound()) {
         View panel = fragment.bottomPanel;
         // bottomPanel is a late-initialised property, so an update that arrives before it is set
         // throws here.
         if(panel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bottomPanel");
         }

         // 8 is View.GONE, so the panel also gives up its layout space.
         panel.setVisibility(8);
      }

   }

   BottomPanelVisibilityListener(TourInfoFragment owner) {
      this.owner = owner;
   }
}
