/*
 * Table and session listener that forwards selected events to the tour table fragment's static
 * helpers. Seat changes refresh the tour state, stopping shows the tour result and starting shows
 * the rebuy failure. A settings change clears the break timer, and a time change shows the break
 * timer with the new millis. Each handler first checks its non-null arguments with Intrinsics.
 */
package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;

public final class TourTableCallbacks extends TableEventListener implements PlayerSessionListener {
   final TourTableFragment fragment;

   @Override
   public final void onSeatChanged(TablePlayer table, int reason) {
      Intrinsics.checkNotNullParameter(table, "table");
      // The superclass handles every reason first, before the filter below.
      super.onSeatChanged(table, reason);
      int code = reason;
      // Reasons 8 and 1 stop after the superclass call; any other reason, for example 3, refreshes
      // the tour state.
      if(code != 8) {
         code = reason;
         if(code != 1) {
            TourTableFragment.refreshTourState(this.fragment);
         }
      }

   }

   @Override
   public final void onStopped(PlayerSession table) {
      Intrinsics.checkNotNullParameter(table, "table");
      TourTableFragment.showTourResult(this.fragment);
   }

   @Override
   public final void onSettingsChanged(TablePlayer table, GameType gameMode) {
      Intrinsics.checkNotNullParameter(table, "table");
      Intrinsics.checkNotNullParameter(gameMode, "gameMode");
      // The break timer is cleared for any settings change, whatever the game mode.
      TourTableFragment.clearBreakTimer(this.fragment);
   }

   @Override
   public final void onListsChanged(PlayerSession table, int[] players, long[] antes) {
      Intrinsics.checkNotNullParameter(table, "table");
      Intrinsics.checkNotNullParameter(players, "players");
      Intrinsics.checkNotNullParameter(antes, "antes");
   }

   @Override
   public final void onStarted(PlayerSession tourTable) {
      Intrinsics.checkNotNullParameter(tourTable, "tourTable");
      TourTableFragment.showRebuyFailure(this.fragment);
   }

   @Override
   public final void onIndexChanged(PlayerSession tourTable, int result) {
      Intrinsics.checkNotNullParameter(tourTable, "tourTable");
   }

   @Override
   public final void onStatusChanged(PlayerSession tourTable, ActionStatus rematchData) {
      Intrinsics.checkNotNullParameter(tourTable, "tourTable");
      Intrinsics.checkNotNullParameter(rematchData, "rematchData");
   }

   @Override
   public final void onSlotTimeChanged(PlayerSession tourTable, int value, long time) {
      Intrinsics.checkNotNullParameter(tourTable, "tourTable");
   }

   @Override
   public final void onTimeChanged(PlayerSession t, long millis) {
      Intrinsics.checkNotNullParameter(t, "t");
      // millis is passed unchanged to showBreakTimer.
      TourTableFragment.showBreakTimer(this.fragment, millis);
   }

   public TourTableCallbacks(TourTableFragment fragment) {
      // The fragment is passed to the TableEventListener constructor and is also kept here for the
      // static calls.
      super(fragment);
      this.fragment = fragment;
   }
}
