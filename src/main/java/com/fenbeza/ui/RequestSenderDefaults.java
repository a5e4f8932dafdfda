package com.fenbeza.ui;

import android.graphics.Point;

import kotlin.jvm.functions.Function3;
import com.fenbeza.portal.DoRequestNoOp;

public final class RequestSenderDefaults {
    // Bits in mask mark omitted arguments that take their default value.
    public static void send(RequestSender requestSender, int type, String payload, Point point, Function3 callback, int mask) {
        // Only bits 4 and 8 are read. Type and payload always pass through, and bit 4 builds a new
        // Point(0, 0) on every call.
        requestSender.send(
            type,
            payload,
            (mask & 4) != 0 ? new Point(0, 0) : point,
            (mask & 8) != 0 ? (Function3) DoRequestNoOp.INSTANCE : callback
        );
    }
}
