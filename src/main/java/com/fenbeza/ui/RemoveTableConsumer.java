/*
 * For each table passed in, removes it from TableManager by its tableKey, which also notifies the
 * manager's listeners.
 */
package com.fenbeza.ui;

import java.util.function.Consumer;

final class RemoveTableConsumer implements Consumer {

  @Override
  public final void accept(Object obj) {
    tables.removeTable(((TablePlayer) obj).tableKey);
  }

  RemoveTableConsumer(TableManager tables) {
    this.tables = tables;
  }

  private final TableManager tables;
}
