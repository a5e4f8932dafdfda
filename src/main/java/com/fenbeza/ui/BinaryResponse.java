/*
 * Response that reads the body into bytes and adds no handling beyond the base class.
 */
package com.fenbeza.ui;

public final class BinaryResponse extends HttpResponse {

  public BinaryResponse() {
    super(-55, true);
  }
}
