/*
 * Tells the join listener the request itself failed, passing a new NetworkErrorException, which
 * differs in type from NotifyJoinFailure's plain Exception.
 */
package com.fenbeza.ui;

import android.accounts.NetworkErrorException;

import java.util.function.Consumer;

final class NotifyNetworkError implements Consumer {

  @Override
  public final void accept(Object obj) {
    ((JoinCallback3) obj).onJoinResult(this.handler.tables, this.tourId, new NetworkErrorException());
  }

  NotifyNetworkError(JoinResultHandler handler, TableId tourId) {
    this.handler = handler;
    this.tourId = tourId;
  }

  private final JoinResultHandler handler;
  private final TableId tourId;
}
