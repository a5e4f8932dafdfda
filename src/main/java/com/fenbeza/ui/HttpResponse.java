/*
 * Base for HTTP responses. RequestThread sets the status code or error text, calls readStream,
 * then queues the response as a packet; attach then calls handle, which subclasses override.
 * getText decodes the body once and caches it.
 */
package com.fenbeza.ui;

import java.io.InputStream;
import java.util.Arrays;

public abstract class HttpResponse extends Packet {
  /**
   * Field initializers run after the Packet constructor, so type already holds the packet type
   * here.
   */
  protected final String tag = "mopo-http.in." + this.type;
  /**
   * Stays 0 when the request failed before a status was read.
   */
  protected int responseCode;
  private final boolean readBody;
  protected String error;
  protected byte[] body;
  private String stringBody;

  public HttpResponse(int packetType, boolean readBody) {
    super(packetType);
    this.readBody = readBody;
  }

  public final void setResponseCode(int responseCode) {
    this.responseCode = responseCode;
  }

  public final int getResponseCode() {
    return this.responseCode;
  }

  public final void setError(String error) {
    this.error = error;
  }

  public final boolean hasError() {
    return this.error != null;
  }

  /**
   * Does nothing unless readBody is set. The buffer starts at min(totalLength, 16384), or 16384
   * when the length is unknown (-1), and the loop stops at end of stream or after exactly
   * totalLength bytes; with length 40000 the buffer grows 16384, 32768, 40000.
   */
  public void readStream(InputStream is, int totalLength) {
    int totalReadBytes = 0;
    boolean readBody = this.readBody;
    try {
      if (readBody) {
        int bufferSize = totalLength > 0 ? Math.min(totalLength, 16384) : 16384;
        byte[] buffer = new byte[bufferSize];

        do {
          if (totalReadBytes == buffer.length) {
            // Grow the full buffer as data arrives so the next read can make progress
            int newSize = buffer.length * 2;
            if (totalLength > 0) {
              newSize = Math.min(newSize, totalLength);
            }
            buffer = Arrays.copyOf(buffer, newSize);
          }
          int bytesReadThisTime = is.read(buffer, totalReadBytes, buffer.length - totalReadBytes);
          if (bytesReadThisTime < 0) {
            break;
          }
          totalReadBytes += bytesReadThisTime;
        } while (totalReadBytes != totalLength);

        // A buffer that is exactly full is kept without copying; otherwise it is trimmed to the
        // bytes read. Any exception stores only its message, and body keeps its earlier value.
        if (totalReadBytes == buffer.length) {
          this.body = buffer;
        } else {
          this.body = Arrays.copyOfRange(buffer, 0, totalReadBytes);
        }
      }
    } catch (Exception ex) {
      this.error = ex.getMessage();
    }

  }

  @Override
  public final void attach(ScreenEngine component) {
    handle(component);
  }

  public void handle(ScreenEngine component) {
  }

  /**
   * Decodes with the platform default charset; returns null while body is null, and later calls
   * reuse the cached string.
   */
  public final String getText() {
    if (this.stringBody == null && this.body != null) {
      this.stringBody = new String(this.body);
    }
    return this.stringBody;
  }

  public String toString() {
    return super.toString();
  }
}
