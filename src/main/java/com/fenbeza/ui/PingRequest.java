/*
 * GET to the ping URL, which is read once when the class loads; EmptyResponse handles the reply
 * without reading a body.
 */
package com.fenbeza.ui;

public final class PingRequest extends HttpRequest {
  private static final String baseUrl;

  public PingRequest() {
    super((byte) -50, baseUrl, false);
    this.handler = new EmptyResponse();
  }

  static {
    baseUrl = ServerUrls.getPingUrl();
  }
}
