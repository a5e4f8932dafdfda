package com.fenbeza.ui;

import kotlin.jvm.functions.Function0;

/**
 * Function0 under its short member name: implementors define k_().
 */
public interface epp<R> extends Function0<R> {
    R k_();

    @Override
    default R invoke() {
        return k_();
    }
}
