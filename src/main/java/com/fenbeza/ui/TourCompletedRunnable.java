/*
 * Runnable that swaps the menu fragment's description progress for the description view and fills
 * that view with the tour_state_completed string; getString needs the fragment attached to a
 * context.
 */
package com.fenbeza.ui;

import com.fenbeza.platform.R;

final class TourCompletedRunnable implements Runnable {
   final TourTableMenuFragment fragment;

   @Override
   public final void run() {
      TourTableMenuFragment.getTourDescProgress(this.fragment).setVisibility(8);
      TourTableMenuFragment.getTournamentDescription(this.fragment).setVisibility(0);
      TourTableMenuFragment.getTournamentDescription(this.fragment).setText((CharSequence)this.fragment.getString(R.string.tour_state_completed));
   }

   TourCompletedRunnable(TourTableMenuFragment fragment) {
      this.fragment = fragment;
   }
}
