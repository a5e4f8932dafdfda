/*
 * GET to the given URL whose response keeps the content length but reads no body.
 */
package com.fenbeza.ui;

public final class StreamRequest extends HttpRequest {

  public StreamRequest(String url) {
    super((byte) -68, url, false);
    this.handler = new StreamResponse(url);
  }
}
