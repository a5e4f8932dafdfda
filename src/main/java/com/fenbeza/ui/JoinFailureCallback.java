/*
 * Join callback that requires a non-null table manager and table id, then passes the exception,
 * which is not null-checked here, to the page fragment's static onTableJoined to handle the join
 * outcome.
 */
package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;

final class JoinFailureCallback implements JoinCallback3 {
   final TourInfoPageFragment fragment;

   @Override
   public final void onJoinResult(TableManager joinedTables, TableId tableId, Exception e) {
      Intrinsics.checkNotNullParameter(joinedTables, "joinedTables");
      Intrinsics.checkNotNullParameter(tableId, "tableId");
      TourInfoPageFragment.onTableJoined(this.fragment, e);
   }

   JoinFailureCallback(TourInfoPageFragment fragment) {
      this.fragment = fragment;
   }
}
