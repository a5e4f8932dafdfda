package com.fenbeza.ui;

import android.view.LayoutInflater;
import kotlin.jvm.internal.Intrinsics;

public final class TourTableListener extends TableListener {
   final TourResultFragment fragment;

   @Override
   public final void onRematch(PlayerSession tourTable, ActionStatus rematchData) {
      Intrinsics.checkNotNullParameter(tourTable, "tourTable");
      Intrinsics.checkNotNullParameter(rematchData, "rematchData");
      if(TourResultFragment.isRematchShown(this.fragment)) {
         LayoutInflater inflater = LayoutInflater.from(this.fragment.getContext());
         TourResultFragment resultFragment = this.fragment;
         Intrinsics.checkNotNullExpressionValue(inflater, "inflater");
         TourResultFragment.addMyActionsView(resultFragment, rematchData, inflater);
         TourResultFragment.addOppoActionsView(this.fragment, rematchData, inflater);
      }

   }

   @Override
   public final void onTableEvent(TablePlayer table, int reason) {
      Intrinsics.checkNotNullParameter(table, "table");
      // Reason 7 updates the canceled view, and only while the rematch is shown.
      if(TourResultFragment.isRematchShown(this.fragment) && reason == 7) {
         TourResultFragment.updateCanceledView(this.fragment);
      }

   }

   TourTableListener(TourResultFragment fragment) {
      this.fragment = fragment;
   }
}
