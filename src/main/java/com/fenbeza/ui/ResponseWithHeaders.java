/*
 * Pairs a map of header names and values with the response they came with.
 */
package com.fenbeza.ui;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ResponseWithHeaders {
    public final Map<String, String> headers;
    public final PointProvider response;

    public ResponseWithHeaders(Map<String, String> headers, PointProvider response) {
        // Both arguments are required. The map is stored as given, so later changes to it by the
        // caller are visible here.
        Intrinsics.checkNotNullParameter(headers, "headers");
        Intrinsics.checkNotNullParameter(response, "response");
        this.headers = headers;
        this.response = response;
    }

    public final String toString() {
        return super.toString();
    }
}
