package com.fenbeza.ui;

import kotlin.jvm.functions.Function3;

/**
 * Function3 under its short member name: implementors define a(p1, p2, p3).
 */
public interface eps<P1, P2, P3, R> extends Function3<P1, P2, P3, R> {
    R a(P1 p1, P2 p2, P3 p3);

    @Override
    default R invoke(P1 p1, P2 p2, P3 p3) {
        return a(p1, p2, p3);
    }
}
