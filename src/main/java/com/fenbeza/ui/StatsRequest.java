/*
 * POSTs one app event as url-encoded text fields: method cs, device token, the event string as
 * copyId, the account count, fixed dt and v values, an optional u and the time. StatsResponse then
 * updates the recorder's event queue.
 */
package com.fenbeza.ui;

import java.util.ArrayList;
import java.util.List;

public final class StatsRequest extends HttpRequest {
  private static final String statsUrl;

  public StatsRequest(String deviceToken, String eventTypeString, int accountsCt, String facebookId, long now) {
    super((byte) -57, statsUrl, true);
    List<RequestParam> params = new ArrayList<>();
    params.add(new RequestParam("method", "cs"));
    params.add(new RequestParam("cid", deviceToken));
    params.add(new RequestParam("copyId", eventTypeString));
    params.add(new RequestParam("eid", Integer.toString(accountsCt)));
    params.add(new RequestParam("dt", "a"));
    params.add(new RequestParam("v", "5.5.2.637"));
    // facebookId must not be null, since length() is called on it; an empty string leaves out the
    // "u" field.
    if (facebookId.length() > 0) {
      params.add(new RequestParam("u", facebookId));
    }

    params.add(new RequestParam("t", Long.toString(now)));
    this.addParams(params);
    this.handler = new StatsResponse();
  }

  public String toString() {
    return super.toString();
  }

  static {
    statsUrl = ServerUrls.getAppEventUrl();
  }
}
