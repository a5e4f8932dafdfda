/*
 * Tells the join listener, with a null error, that a new table was built and registered in
 * activeTables by JoinResultHandler.
 */
package com.fenbeza.ui;

import java.util.function.Consumer;

final class NotifyJoinSuccess implements Consumer {

  @Override
  public final void accept(Object obj) {
    ((JoinCallback3) obj).onJoinResult(this.handler.tables, this.tourId, (Exception) null);
  }

  NotifyJoinSuccess(JoinResultHandler handler, TableId tourId) {
    this.handler = handler;
    this.tourId = tourId;
  }

  private final JoinResultHandler handler;
  private final TableId tourId;
}
