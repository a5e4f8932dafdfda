package com.fenbeza.ui;

import android.view.View;

final class BottomPanelVisibilityListener implements TournamentListener2 {
   final TourInfoFragment owner;

   @Override
   public final void onUpdate(LoadResult it) {
      KotlinChecks.checkParameter(it, "it");
      TourInfoFragment fragment = this.owner;
      KotlinChecks.checkParameter(it, "t");
      // The bottom panel is only ever hidden, when the tournament is not found; bottomPanel must
      // be initialized by then.
      if(it.isNotFound()) {
         View panel = fragment.bottomPanel;
         if(panel == null) {
            KotlinChecks.throwUninitialized("bottomPanel");
         }

         panel.setVisibility(8);
      }

   }

   BottomPanelVisibilityListener(TourInfoFragment owner) {
      this.owner = owner;
   }
}
