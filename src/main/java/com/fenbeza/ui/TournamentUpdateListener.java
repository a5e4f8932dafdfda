package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;

/**
 * Tournament listener that passes the fragment and each non-null update to the page fragment's
 * static updateTourState.
 */
final class TournamentUpdateListener implements TournamentListener2 {
   final TourInfoPageFragment fragment;

   @Override
   public final void onUpdate(Tournament2 it) {
      Intrinsics.checkNotNullParameter(it, "it");
      TourInfoPageFragment.updateTourState(this.fragment, it);
   }

   TournamentUpdateListener(TourInfoPageFragment fragment) {
      this.fragment = fragment;
   }
}
