/*
 * Declares send, which takes a type, payload and Point plus a callback over an Integer, String and
 * PointProvider.
 */
package com.fenbeza.ui;

import android.graphics.Point;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public interface RequestSender {
    void send(int type, String payload, Point point, Function3<? super Integer, ? super String, ? super PointProvider, Unit> callback);
}
