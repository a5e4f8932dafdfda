/*
 * Runnable that replaces the menu fragment's description progress with the description text and
 * then sets the player place line, which is hidden when its text is empty.
 */
package com.fenbeza.ui;

final class SubtitleUpdateRunnable implements Runnable {
   final TourTableMenuFragment fragment;
   final CharSequence subtitle;
   final CharSequence text;

   @Override
   public final void run() {
      // The progress view is set GONE and the description VISIBLE before the subtitle is written.
      TourTableMenuFragment.getTourDescProgress(this.fragment).setVisibility(8);
      TourTableMenuFragment.getTournamentDescription(this.fragment).setVisibility(0);
      TourTableMenuFragment.getTournamentDescription(this.fragment).setText(this.subtitle);
      int empty;
      // Only a length of 0 counts as empty: an empty text gives visibility 8 (GONE), while a
      // one-character text, even a space, gives 0 (VISIBLE); a null text would throw here.
      if(this.text.length() == 0) {
         empty = 1;
      } else {
         empty = 0;
      }

      // the place line is hidden when there is no text for it
      byte visibility;
      if(empty != 0) {
         visibility = 8;
      } else {
         visibility = 0;
      }

      TourTableMenuFragment.getTournamentPlayerPlace(this.fragment).setVisibility(visibility);
      TourTableMenuFragment.getTournamentPlayerPlace(this.fragment).setText(this.text);
   }

   SubtitleUpdateRunnable(TourTableMenuFragment fragment, CharSequence subtitle, CharSequence text) {
      this.fragment = fragment;
      this.subtitle = subtitle;
      this.text = text;
   }
}
