package com.fenbeza.ui;

import kotlin.jvm.functions.Function2;

/**
 * Function2 under its short member name: implementors define a(p1, p2).
 */
public interface epr<P1, P2, R> extends Function2<P1, P2, R> {
    R a(P1 p1, P2 p2);

    @Override
    default R invoke(P1 p1, P2 p2) {
        return a(p1, p2);
    }
}
