/*
 * Leave-check callback that refreshes the page fragment's content when the check passes; a false
 * result leaves the page as it is.
 */
package com.fenbeza.ui;

final class JoinCallback2 implements LeaveCallback {
   final TourInfoPageFragment fragment;
   final long tableId;

   @Override
   public final void onLeaveChecked(boolean result) {
      if(result) {
         TourInfoPageFragment.refreshContent(this.fragment);
      } else {
      }

   }

   JoinCallback2(TourInfoPageFragment fragment, long tableId) {
      this.fragment = fragment;
      this.tableId = tableId;
   }
}
