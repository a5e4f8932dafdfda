/*
 * RequestSender whose send ignores every request and never calls the listener. The private
 * constructor means NO_OP, made in the static block, is the only instance.
 */
package com.fenbeza.ui;

import android.graphics.Point;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function3;

final class NoOpListener2 implements RequestSender {
    static final RequestSender NO_OP;

    @Override
    public void send(int requestId, @NotNull String url, @NotNull Point size, @NotNull Function3 listener) {
    }

    private NoOpListener2() {
    }

    static {
        NoOpListener2 instance = new NoOpListener2();
        NO_OP = (RequestSender)instance;
    }
}
