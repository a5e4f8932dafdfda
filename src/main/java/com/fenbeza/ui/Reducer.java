package com.fenbeza.ui;

/**
 * Reduces two elements of an OptionalChain to the one that is kept.
 */
public interface Reducer {
    Object reduce(Object a, Object b);
}
