package com.fenbeza.ui;

/**
 * Every callback does nothing while the fragment is paused.
 */
public final class TournamentActionsCallback implements JoinCallbacks {
   final TourInfoPageFragment fragment;

   @Override
   public final void onReady() {
      if(!this.fragment.paused) {
         TourInfoPageFragment target = this.fragment;
         String message = TourInfoPageFragment.getTournament(this.fragment).getActionsOptions().getRegisteredMessage();
         KotlinChecks.checkValue(message, "tournament.myActionsOptions.registeredMessage");
         target.showActionMessage(message, true);
      }

   }

   @Override
   public final void onFailedAt(String text, long tableId) {
      KotlinChecks.checkParameter(text, "text");
      if(!this.fragment.paused) {
         TourInfoPageFragment target = this.fragment;
         KotlinChecks.checkParameter(text, "text");
         // A non-positive table id shows the text in place; otherwise it is toasted for 5000 ms
         // and the table is checked.
         if(tableId <= 0L) {
            target.showActionMessage(text, false);
         } else {
            target.getEngine().uiManager.getToaster().showMessage((CharSequence)text, 5000L);
            TableIdCompanion idCompanion = SatelliteId.COMPANION;
            LoadResult tournament = target.tournament;
            if(tournament == null) {
               KotlinChecks.throwUninitialized("tournament");
            }

            long primaryId = tournament.getId().primaryId;
            // The table id pairs the tournament's primary id with the table id given here.
            SatelliteId id = new SatelliteId(primaryId, tableId, false, false);
            // A table that is already held needs a leave check first; otherwise the tournament
            // view is just updated.
            if(target.getEngine().engineListener.tableHost.tableManager.hasTable(id)) {
               TableManager tableManager = target.getEngine().engineListener.tableHost.tableManager;
               tableManager.checkCanLeave(id, (LeaveCallback)(new JoinCallback2(target, tableId)));
            } else {
               target.onTournamentUpdate();
            }
         }
      }

   }

   @Override
   public final void onFailed(String text) {
      KotlinChecks.checkParameter(text, "text");
      if(!this.fragment.paused) {
         this.fragment.showActionMessage(text, false);
      }

   }

   TournamentActionsCallback(TourInfoPageFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onResult(boolean showError, boolean useLargeFont, String failureText) {
      KotlinChecks.checkParameter(failureText, "failureText");
      if(!this.fragment.paused) {
         TourInfoPageFragment target = this.fragment;
         KotlinChecks.checkParameter(failureText, "failureText");
         // Clearing registering and posting to the UI thread happen only while the fragment is
         // still unpaused.
         if(!target.paused) {
            target.registering = false;
            target.getActivity().runOnUiThread((Runnable)(new MessageShowRunnable(target, showError, failureText, useLargeFont)));
         }
      }

   }
}
