package com.fenbeza.ui;

import com.fenbeza.ui.ajx;

final class RemoveTableConsumer implements ajx {

  @Override
  public final void a(Object obj) {
    // Removes by the table's own key; a table already gone is ignored.
    tables.removeTable(((TablePlayer) obj).tableKey);
  }

  RemoveTableConsumer(TableManager tables) {
    this.tables = tables;
  }

  private final TableManager tables;
}
