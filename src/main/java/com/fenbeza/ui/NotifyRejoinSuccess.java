/*
 * Tells the join listener that an already tracked table took fresh info; like NotifyJoinSuccess it
 * passes a null error, so listeners see both cases alike.
 */
package com.fenbeza.ui;

import java.util.function.Consumer;

final class NotifyRejoinSuccess implements Consumer {

  @Override
  public final void accept(Object obj) {
    ((JoinCallback3) obj).onJoinResult(this.handler.tables, this.tourId, (Exception) null);
  }

  NotifyRejoinSuccess(JoinResultHandler handler, TableId tourId) {
    this.handler = handler;
    this.tourId = tourId;
  }

  private final JoinResultHandler handler;
  private final TableId tourId;
}
