package com.fenbeza.ui;

final class TournamentUpdateListener implements TournamentListener2 {
   final TourInfoPageFragment fragment;

   @Override
   public final void onUpdate(LoadResult it) {
      KotlinChecks.checkParameter(it, "it");
      // Passes every tournament update to the page's updateTourState.
      TourInfoPageFragment.updateTourState(this.fragment, it);
   }

   TournamentUpdateListener(TourInfoPageFragment fragment) {
      this.fragment = fragment;
   }
}
