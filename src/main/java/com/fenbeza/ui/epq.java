package com.fenbeza.ui;

import kotlin.jvm.functions.Function1;

/**
 * Function1 under its short member name: implementors define a(p).
 */
public interface epq<P, R> extends Function1<P, R> {
    R a(P p);

    @Override
    default R invoke(P p) {
        return a(p);
    }
}
