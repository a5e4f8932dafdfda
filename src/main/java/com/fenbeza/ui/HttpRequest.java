/*
 * Base for HTTP calls: holds the URL, the POST flag, the parameter list and the response handler.
 * send starts a RequestThread, which reads these fields, uses encodeParams and isUrlEncoded to
 * pick the query or body format, and queues the handler when done.
 */
package com.fenbeza.ui;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class HttpRequest extends OutgoingPacket {
  final String url;
  final boolean post;
  final List<RequestParam> params = new ArrayList<>();
  protected HttpResponse handler;

  public HttpRequest(byte packetType, String url, boolean post) {
    super(packetType, -1);
    this.url = url;
    this.post = post;
  }

  /**
   * Empty because RequestThread writes the HTTP body itself instead of using the packet writer.
   */
  public final void writeBody(ProtocolWriter writer) {
  }

  public final void send(NetworkClient client) {
    new RequestSender2(client.eventBus, this).thread.start();
  }

  /**
   * Joins only the text params as name=URL-encoded value with '&' between them and drops the
   * trailing '&'; a=1 and b="x y" give "a=1&b=x+y". An empty list, or one with only file params,
   * gives "".
   */
  final String encodeParams() {
    StringBuilder sb = new StringBuilder("");

    for (int i = 0; i < this.params.size(); i++) {
      RequestParam param = this.params.get(i);
      if (param.isText) {
        sb.append(param.name);
        sb.append('=');
        try {
          sb.append(URLEncoder.encode(param.value, "UTF-8"));
        } catch (UnsupportedEncodingException ex) {
        }
        sb.append('&');
      }
    }

    if (sb.length() > 0) {
      sb.deleteCharAt(sb.length() - 1);
    }
    return sb.toString();
  }

  /**
   * True only when every param is text; an empty list also gives true, so a POST with no params is
   * sent url-encoded.
   */
  final boolean isUrlEncoded() {
    boolean urlEncoded = true;

    for (int i = 0; i < this.params.size(); i++) {
      RequestParam param = this.params.get(i);
      urlEncoded &= param.isText;
    }

    return urlEncoded;
  }

  protected final void addParams(List<RequestParam> params) {
    this.params.addAll(params);
  }

  public String toString() {
    return super.toString();
  }
}
