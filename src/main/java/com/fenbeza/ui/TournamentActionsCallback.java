/*
 * Turns the outcomes of tournament join actions into messages on the info page fragment and drops
 * every outcome while the fragment is paused. Ready shows the tournament's registered message
 * highlighted, and plain failures show their text without highlight. A failure tied to a table
 * either shows a timed text and checks leaving that table, or triggers a tournament update.
 * onResult clears the registering flag and posts a MessageShowRunnable to the UI thread.
 */
package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;

public final class TournamentActionsCallback implements JoinCallbacks {
   final TourInfoPageFragment fragment;

   @Override
   public final void onReady() {
      if(!this.fragment.paused) {
         TourInfoPageFragment target = this.fragment;
         String message = TourInfoPageFragment.getTournament(this.fragment).getActionsOptions().getMessage();
         Intrinsics.checkNotNullExpressionValue(message, "tournament.myActionsOptions.registeredMessage");
         target.showActionMessage(message, true);
      }

   }

   @Override
   public final void onFailedAt(String text, long tableId) {
      Intrinsics.checkNotNullParameter(text, "text");
      if(!this.fragment.paused) {
         TourInfoPageFragment target = this.fragment;
         Intrinsics.checkNotNullParameter(text, "text");
         // A tableId of 0 or below means no table, so the text goes to the action message; for
         // example, tableId 12 takes the other branch.
         if(tableId <= 0L) {
            target.showActionMessage(text, false);
         } else {
            // The text is shown through the activity's settings for 5000 ms.
            target.getEngine().activity.getSettings().showTextFor((CharSequence)text, 5000L);
            TableIdCompanion idCompanion = TableId.COMPANION;
            Tournament2 tournament = target.tournament;
            if(tournament == null) {
               Intrinsics.throwUninitializedPropertyAccessException("tournament");
            }

            long primaryId = tournament.getId().primaryId;
            // The table id pairs the tournament's primary id with the reported table id, with both
            // flags false.
            TableId id = new TableId(primaryId, tableId, false, false);
            // If the session already holds that table, leaving is checked and a passing check
            // refreshes the page through JoinCallback2; otherwise onTournamentUpdate runs
            // directly.
            if(target.getEngine().session.session.tables.hasTable(id)) {
               TableManager tableManager = target.getEngine().session.session.tables;
               tableManager.checkCanLeave(id, (LeaveCallback)(new JoinCallback2(target, tableId)));
            } else {
               target.onTournamentUpdate();
            }
         }
      }

   }

   @Override
   public final void onFailed(String text) {
      Intrinsics.checkNotNullParameter(text, "text");
      if(!this.fragment.paused) {
         this.fragment.showActionMessage(text, false);
      }

   }

   TournamentActionsCallback(TourInfoPageFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onResult(boolean showError, boolean useLargeFont, String failureText) {
      Intrinsics.checkNotNullParameter(failureText, "failureText");
      if(!this.fragment.paused) {
         TourInfoPageFragment target = this.fragment;
         Intrinsics.checkNotNullParameter(failureText, "failureText");
         if(!target.paused) {
            target.registering = false;
            // runOnUiThread runs the runnable at once if already on the UI thread and posts it
            // otherwise; getActivity must return an activity here.
            target.getActivity().runOnUiThread((Runnable)(new MessageShowRunnable(target, showError, failureText, useLargeFont)));
         }
      }

   }
}
