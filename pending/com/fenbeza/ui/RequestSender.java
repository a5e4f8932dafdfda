package com.fenbeza.ui;

import android.graphics.Point;

import com.fenbeza.ui.eoq;
import com.fenbeza.ui.eps;

public interface RequestSender {
    /**
     * The callback's lower-bounded wildcards accept handlers declared for wider parameter types.
     */
    void send(int type, String payload, Point point, eps<? super Integer, ? super String, ? super PointProvider, eoq> callback);
}
