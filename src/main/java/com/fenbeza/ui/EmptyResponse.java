/*
 * Response that skips the body; success means no stored error and a status code other than 0.
 */
package com.fenbeza.ui;

public class EmptyResponse extends HttpResponse {

  public EmptyResponse() {
    super(-50, false);
  }

  public final boolean isSuccess() {
    return this.error == null && this.responseCode != 0;
  }
}
