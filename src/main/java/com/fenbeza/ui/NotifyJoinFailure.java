/*
 * Given to Optional.ifPresent by JoinResultHandler, it tells the join listener a reply carried no
 * table info, passing a plain Exception with no message.
 */
package com.fenbeza.ui;

import java.util.function.Consumer;

final class NotifyJoinFailure implements Consumer {

  @Override
  public final void accept(Object obj) {
    ((JoinCallback3) obj).onJoinResult(this.handler.tables, this.tourId, (Exception) (new Exception()));
  }

  NotifyJoinFailure(JoinResultHandler handler, TableId tourId) {
    this.handler = handler;
    this.tourId = tourId;
  }

  private final JoinResultHandler handler;
  private final TableId tourId;
}
