/*
 * Carries a tag string and a Runnable alongside a body-reading response; nothing in this class
 * runs the Runnable.
 */
package com.fenbeza.ui;

public final class CallbackResponse extends HttpResponse {
  public final String tag2;
  public final Runnable callback;

  public CallbackResponse(String tag, Runnable callback2) {
    super(-65, true);
    this.tag2 = tag;
    this.callback = callback2;
  }
}
