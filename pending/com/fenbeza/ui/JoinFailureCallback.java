package com.fenbeza.ui;

final class JoinFailureCallback implements JoinCallback3 {
   final TourInfoPageFragment fragment;

   @Override
   public final void onJoinResult(TableManager joinedTables, SatelliteId tableId, Exception e) {
      KotlinChecks.checkParameter(joinedTables, "joinedTables");
      KotlinChecks.checkParameter(tableId, "tableId");
      // Forwards the exception to onTableJoined; the tables and the id are only checked for null.
      TourInfoPageFragment.onTableJoined(this.fragment, e);
   }

   JoinFailureCallback(TourInfoPageFragment fragment) {
      this.fragment = fragment;
   }
}
