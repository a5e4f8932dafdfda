/*
 * Moves three SocialListener events onto the UI thread of the ShareTourPlaceFragment's activity.
 * Check, uncheck and clear each post their own runnable, and each of those calls refreshButtons on
 * the same fragment.
 */
package com.fenbeza.ui;

public final class TableCallbacks implements SocialListener {
   final ShareTourPlaceFragment table;

   TableCallbacks(ShareTourPlaceFragment table) {
      this.table = table;
   }

   @Override
   public final void onCheck() {
      this.table.getActivity().runOnUiThread((Runnable) (new TableStartRunnable(this)));
   }

   @Override
   public final void onUncheck() {
      this.table.getActivity().runOnUiThread((Runnable) (new TableResumeRunnable(this)));
   }

   @Override
   public final void onClear() {
      this.table.getActivity().runOnUiThread((Runnable) (new TableEndRunnable(this)));
   }
}
