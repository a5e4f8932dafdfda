package com.fenbeza.ui;

import android.accounts.NetworkErrorException;

import com.fenbeza.ui.ajx;

final class NotifyNetworkError implements ajx {

  @Override
  public final void a(Object obj) {
    ((JoinCallback3) obj).onJoinResult(this.handler.tables, this.tourId, new NetworkErrorException());
  }

  NotifyNetworkError(JoinResultHandler handler, TableId tourId) {
    this.handler = handler;
    this.tourId = tourId;
  }

  private final JoinResultHandler handler;
  private final TableId tourId;
}
