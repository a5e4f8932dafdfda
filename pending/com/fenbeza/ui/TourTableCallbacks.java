package com.fenbeza.ui;

/**
 * Tournament table callbacks; several only check their arguments, and the others forward to the
 * fragment.
 */
public final class TourTableCallbacks extends TableEventListener implements TourListener {
   final TourTableFragment fragment;

   @Override
   public final void onTableEvent(TablePlayer table, int reason) {
      KotlinChecks.checkParameter(table, "table");
      // The base handler runs first for every reason; the tour state is then refreshed for all
      // reasons except 8 and 1.
      super.onTableEvent(table, reason);
      int code = reason;
      if(code != 8) {
         code = reason;
         if(code != 1) {
            TourTableFragment.refreshTourState(this.fragment);
         }
      }

   }

   @Override
   public final void onTourFinished(RunningTable table) {
      KotlinChecks.checkParameter(table, "table");
      TourTableFragment.showTourResult(this.fragment);
   }

   @Override
   public final void onGameModeChanged(TablePlayer table, Blinds gameMode) {
      KotlinChecks.checkParameter(table, "table");
      KotlinChecks.checkParameter(gameMode, "gameMode");
      // Any game mode change clears the break timer, whatever the new blinds are.
      TourTableFragment.clearBreakTimer(this.fragment);
   }

   @Override
   public final void onAntesChanged(RunningTable table, int[] players, long[] antes) {
      KotlinChecks.checkParameter(table, "table");
      KotlinChecks.checkParameter(players, "players");
      KotlinChecks.checkParameter(antes, "antes");
   }

   @Override
   public final void onRebuyFailed(RunningTable tourTable) {
      KotlinChecks.checkParameter(tourTable, "tourTable");
      TourTableFragment.showRebuyFailure(this.fragment);
   }

   @Override
   public final void onResult(RunningTable tourTable, int result) {
      KotlinChecks.checkParameter(tourTable, "tourTable");
   }

   @Override
   public final void onRematch(RunningTable tourTable, ActionStatus rematchData) {
      KotlinChecks.checkParameter(tourTable, "tourTable");
      KotlinChecks.checkParameter(rematchData, "rematchData");
   }

   @Override
   public final void onTourUpdate(RunningTable tourTable, int value, long time) {
      KotlinChecks.checkParameter(tourTable, "tourTable");
   }

   @Override
   public final void onBreakStarted(RunningTable t, long millis) {
      KotlinChecks.checkParameter(t, "t");
      // millis is passed unchanged to the break timer.
      TourTableFragment.showBreakTimer(this.fragment, millis);
   }

   public TourTableCallbacks(TourTableFragment fragment) {
      super(fragment);
      this.fragment = fragment;
   }
}
