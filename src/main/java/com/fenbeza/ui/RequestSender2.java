/*
 * Pairs a request with the dispatcher that receives its handler. The thread is built before the
 * fields are set, but HttpRequest.send starts it only after this constructor returns, so run sees
 * both.
 */
package com.fenbeza.ui;

public final class RequestSender2 {
  final CommandDispatcher client;
  final HttpRequest request;
  public final RequestThread thread;

  public RequestSender2(CommandDispatcher client, HttpRequest r) {
    this.thread = new RequestThread(this, (byte) 0);
    this.client = client;
    this.request = r;
  }
}
