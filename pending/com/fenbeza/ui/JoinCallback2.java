package com.fenbeza.ui;

final class JoinCallback2 implements LeaveCallback {
   final TourInfoPageFragment fragment;
   final long tableId;

   @Override
   public final void onLeaveChecked(boolean result) {
      // The content is refreshed only when the leave check returns true; otherwise nothing
      // changes.
      if(result) {
         String message = this.fragment.pendingMessage;
         TourInfoPageFragment.refreshContent(this.fragment);
      } else {
         String message = this.fragment.pendingMessage;
      }

   }

   JoinCallback2(TourInfoPageFragment fragment, long tableId) {
      this.fragment = fragment;
      this.tableId = tableId;
   }
}
