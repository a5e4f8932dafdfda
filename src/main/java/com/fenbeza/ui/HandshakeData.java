/*
 * Carries the fields NetworkClient.login serializes into the handshake; the time zone values are
 * taken once, from the default zone, at construction.
 */
package com.fenbeza.ui;

import java.util.Calendar;
import java.util.TimeZone;

public final class HandshakeData {
    byte protocolType;
    byte clientKind;
    byte platformId;
    final int timeZoneOffset;
    int appId;
    String deviceId = "";
    String username;
    String advertisingId;
    String copyId;
    String userAgent;
    boolean isNewUser;
    String ip = "";
    final boolean observesDst;
    final ProtocolWriter buffer = new ProtocolWriter(512);

    public HandshakeData() {
        TimeZone tz = Calendar.getInstance().getTimeZone();
        // Whole hours, truncated toward zero: +5:30 gives 5, -3:30 gives -3.
        this.timeZoneOffset = tz.getRawOffset() / 1000 / 60 / 60;
        this.observesDst = tz.useDaylightTime();
    }
}
