/*
 * Wraps a table's leaveTable call as a Runnable; TableManager.leaveTables posts one for each table
 * in seat state 0.
 */
package com.fenbeza.ui;

final class LeaveTableRunnable implements Runnable {
  private final TablePlayer table;

  private LeaveTableRunnable(TablePlayer table) {
    this.table = table;
  }

  @Override
  public final void run() {
    this.table.leaveTable();
  }

  static Runnable leaveTaskFor(TablePlayer table) {
    return new LeaveTableRunnable(table);
  }
}
