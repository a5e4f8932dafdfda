package com.fenbeza.ui;

import com.fenbeza.ui.ajx;

final class NotifyJoinFailure implements ajx {

  @Override
  public final void a(Object obj) {
    ((JoinCallback3) obj).onJoinResult(this.handler.tables, this.tourId, (Exception) (new Exception()));
  }

  NotifyJoinFailure(JoinResultHandler handler, TableId tourId) {
    this.handler = handler;
    this.tourId = tourId;
  }

  private final JoinResultHandler handler;
  private final TableId tourId;
}
