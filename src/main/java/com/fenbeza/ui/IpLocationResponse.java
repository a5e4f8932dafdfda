/*
 * Stores the client IP in the session and publishes geo data on the event bus, then queues a
 * BooleanPacket saying whether the lookup can be treated as finished.
 */
package com.fenbeza.ui;

public final class IpLocationResponse extends HttpResponse {
  private static int failures;

  public IpLocationResponse() {
    super(-66, true);
  }

  public final void handle(ScreenEngine component) {
    // The static counter is shared by every instance and counts each handled response, successful
    // ones included; it is only ever incremented here.
    failures++;
    if (this.getResponseCode() == 200) {
      GeoLocation geoData = new GeoLocation(this.getText());
      component.session.setProperty("app-ip", geoData.ip);
      component.eventBus.setGeoData(geoData);
    } else {
      component.session.setProperty("app-ip", "unknown: " + this.getResponseCode());
      if (failures > 5) {
        GeoLocation geoLoc = new GeoLocation("");
        component.eventBus.setGeoData(geoLoc);
      }
    }

    // True when a status was received (code above 0) or from the sixth handled response on.
    component.eventBus.queueCommand(new BooleanPacket(this.getResponseCode() > 0 || failures > 5));
  }
}
