/*
 * GET to the given URL whose body ParsedResponse turns into a PlayerList.
 */
package com.fenbeza.ui;

public final class ParseRequest extends HttpRequest {

  public ParseRequest(String baseUrl) {
    super((byte) -52, baseUrl, false);
    this.handler = new ParsedResponse();
  }
}
