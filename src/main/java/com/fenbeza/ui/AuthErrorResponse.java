/*
 * Response with no logic of its own, queued by three JSON handlers when a body reports error_code
 * 5.
 */
package com.fenbeza.ui;

public final class AuthErrorResponse extends HttpResponse {

  public AuthErrorResponse() {
    super(-63, true);
  }
}
