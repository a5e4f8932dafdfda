/*
 * Waits for a table's seat state to reach 8, then detaches itself and tells the callback the table
 * can be left; checkCanLeave attaches it when a table is not yet leavable.
 */
package com.fenbeza.ui;

import org.jetbrains.annotations.NotNull;

final class TableLeaveListener2 extends EmptyGameEventListener {
  final TableManager tables;
  @NotNull
  final LeaveCallback callback;

  @Override
  public final void onSeatChanged(@NotNull TablePlayer table, int seatState) {
    if (seatState == 8) {
      table.removeListener((TablePlayerListener) this);
      callback.onLeaveChecked(true);
    }

  }

  TableLeaveListener2(TableManager tables, LeaveCallback callback) {
    this.tables = tables;
    this.callback = callback;
  }
}
