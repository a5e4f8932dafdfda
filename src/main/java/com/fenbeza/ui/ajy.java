package com.fenbeza.ui;

import java.util.function.Function;

/**
 * Function under its short member name: implementors define a(t).
 */
public interface ajy<T, R> extends Function<T, R> {
    R a(T t);

    @Override
    default R apply(T t) {
        return a(t);
    }
}
