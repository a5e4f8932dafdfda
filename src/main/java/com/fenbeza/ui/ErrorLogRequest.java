/*
 * Sends a crash-log text to the crash-report URL as a POST with two text fields, method=cr and the
 * gzipped, Base64-encoded text; ErrorLogResponse deletes the local log on a 200.
 */
package com.fenbeza.ui;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPOutputStream;

public final class ErrorLogRequest extends HttpRequest {
  private static final String errorLogUrl;
  private final String encodedText;

  public ErrorLogRequest(String text) {
    // errorLogUrl is filled by the static block when the class loads, so it is set before any
    // constructor runs.
    super((byte) -58, errorLogUrl, true);
    this.encodedText = gzipBase64(text);
    this.handler = new ErrorLogResponse();
    List<RequestParam> params = new ArrayList<>(2);
    params.add(new RequestParam("method", "cr"));
    params.add(new RequestParam("text", this.encodedText));
    this.addParams(params);
    this.handler = new ErrorLogResponse();
  }

  /**
   * Compresses the text's bytes in the platform default charset and Base64-encodes them with flag
   * 0, Android's DEFAULT mode, which adds line breaks; encodeParams later URL-encodes them. An
   * IOException becomes IllegalStateException.
   */
  private static String gzipBase64(String text) {
    try {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      GZIPOutputStream gos = new GZIPOutputStream(baos);
      byte[] textBytes = text.getBytes();
      gos.write(textBytes);
      // close must run before toByteArray so the GZIP trailer is flushed into the buffer.
      gos.close();
      return Base64.encodeToString(baos.toByteArray(), 0);
    } catch (IOException ex) {
      throw new IllegalStateException("!");
    }
  }

  public String toString() {
    return super.toString();
  }

  static {
    errorLogUrl = ServerUrls.getCrashReportsUrl();
  }
}
