/*
 * Parses a JSON text into ip, country and isoCode strings. Each key is read on its own, so one
 * missing key does not affect the others.
 */
package com.fenbeza.ui;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class GeoLocation {
    public final String ip;
    private final String country;
    private final String isoCode;

    /**
     * Null data fails this check before any parsing, whereas malformed text just leaves all fields
     * empty.
     */
    public GeoLocation(String data) {
        Intrinsics.checkNotNullParameter((Object)data, "jsonData");

        // Unparsable data or missing keys leave the fields empty
        JSONObject json = null;
        try {
            json = new JSONObject((String)data);
        }
        catch (JSONException e) {
        }
        String ipValue;
        try {
            // getString throws JSONException for an absent key, which is caught below. So for
            // input holding only an "ip" key, ip is set while country and isoCode become empty.
            if (json == null || (ipValue = json.getString("ip")) == null) {
                ipValue = "";
            }
        }
        catch (JSONException exception) {
            ipValue = "";
        }
        this.ip = ipValue;
        String countryValue;
        try {
            if (json == null || (countryValue = json.getString("country")) == null) {
                countryValue = "";
            }
        }
        catch (JSONException exception) {
            countryValue = "";
        }
        this.country = countryValue;
        String isoCodeValue;
        try {
            if (json != null) {
                isoCodeValue = json.getString("isoCode");
                if (isoCodeValue == null) {
                    isoCodeValue = "";
                }
            } else {
                isoCodeValue = "";
            }
        } catch (JSONException exception) {
            isoCodeValue = "";
        }
        this.isoCode = isoCodeValue;
    }

}
