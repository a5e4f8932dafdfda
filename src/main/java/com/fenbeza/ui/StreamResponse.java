/*
 * Bodiless response (readBody is false) that stores the content length it was given, which is -1
 * when the server sent none.
 */
package com.fenbeza.ui;

import java.io.InputStream;

public final class StreamResponse extends HttpResponse {
  private final String url;
  public int length;

  public StreamResponse(String url) {
    super(-68, false);
    this.url = url;
  }

  public final void readStream(InputStream is, int totalLength) {
    super.readStream(is, totalLength);
    this.length = totalLength;
  }
}
