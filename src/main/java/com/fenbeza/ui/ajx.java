package com.fenbeza.ui;

import java.util.function.Consumer;

/**
 * Consumer under its short member name: implementors define a(t).
 */
public interface ajx<T> extends Consumer<T> {
    void a(T t);

    @Override
    default void accept(T t) {
        a(t);
    }
}
