/*
 * Listener for the result-with-rematch fragment that acts only while the rematch is shown. A
 * status change rebuilds both the player's and the opponent's action views from the new
 * ActionStatus. A seat change with reason 7 opens the canceled dialog.
 */
package com.fenbeza.ui;

import android.view.LayoutInflater;
import kotlin.jvm.internal.Intrinsics;

public final class TourTableListener extends tableListener {
   final TourResultWithRematchFragment fragment;

   @Override
   public final void onStatusChanged(PlayerSession tourTable, ActionStatus rematchData) {
      Intrinsics.checkNotNullParameter(tourTable, "tourTable");
      Intrinsics.checkNotNullParameter(rematchData, "rematchData");
      if(this.fragment.getRematchShown()) {
         // One inflater, built from the fragment's current context, is shared by both add calls.
         LayoutInflater inflater = LayoutInflater.from(this.fragment.getContext());
         TourResultWithRematchFragment resultFragment = this.fragment;
         Intrinsics.checkNotNullExpressionValue(inflater, "inflater");
         resultFragment.addMyActionsView(rematchData, inflater);
         this.fragment.addOppoActionsView(rematchData, inflater);
      }

   }

   @Override
   public final void onSeatChanged(TablePlayer table, int reason) {
      Intrinsics.checkNotNullParameter(table, "table");
      // Other reasons, or any seat change while the rematch is hidden, do nothing.
      if(this.fragment.getRematchShown() && reason == 7) {
         this.fragment.setupCanceledDialog();
      }

   }

   TourTableListener(TourResultWithRematchFragment fragment) {
      this.fragment = fragment;
   }
}
