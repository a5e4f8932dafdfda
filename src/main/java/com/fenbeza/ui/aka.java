package com.fenbeza.ui;

import java.util.function.Predicate;

/**
 * Predicate under its short member name: implementors define a(t).
 */
public interface aka<T> extends Predicate<T> {
    boolean a(T t);

    @Override
    default boolean test(T t) {
        return a(t);
    }
}
