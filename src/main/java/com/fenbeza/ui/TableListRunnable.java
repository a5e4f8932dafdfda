/*
 * Posted by leaveTables, it removes each listed table when run, so activeTables is not changed
 * while leaveTables is still looping over its values.
 */
package com.fenbeza.ui;

import java.util.function.Consumer;

import java.util.List;

final class TableListRunnable implements Runnable {

  @Override
  public final void run() {
    OptionalChain.of((List) this.tablesToRemove).forEach((Consumer) (new RemoveTableConsumer(this.tables)));
  }

  TableListRunnable(TableManager tables, List tablesToRemove) {
    this.tables = tables;
    this.tablesToRemove = tablesToRemove;
  }

  private final TableManager tables;
  private final List tablesToRemove;
}
