/*
 * GET to the IP-and-location service, whose URL the fenbeza.ipLocationUrl system property can
 * override; IpLocationResponse handles the reply.
 */
package com.fenbeza.ui;

public final class IpLocationRequest extends HttpRequest {

  public IpLocationRequest() {
    super((byte) -66, System.getProperty("fenbeza.ipLocationUrl", "http://ipandlocation.appspot.com/"), false);
    this.handler = new IpLocationResponse();
  }
}
