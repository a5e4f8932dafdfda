/*
 * Tournament listener singleton that ignores every update; TableJoinController uses it as its
 * empty listener.
 */
package com.fenbeza.ui;

final class NoOpListener implements TournamentListener2 {
   static final TournamentListener2 INSTANCE = new NoOpListener();

   private NoOpListener() {
   }

   @Override
   public final void onUpdate(Tournament2 table) {
   }
}
