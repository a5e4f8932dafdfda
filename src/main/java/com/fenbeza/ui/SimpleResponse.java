/*
 * Response that skips the body and adds no handling beyond the base class.
 */
package com.fenbeza.ui;

public final class SimpleResponse extends HttpResponse {

  public SimpleResponse() {
    super(-56, false);
  }
}
