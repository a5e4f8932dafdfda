package com.fenbeza.ui;

/**
 * Reduces two elements of an OptionalChain to the one that is kept.
 */
public interface Combiner {
    Object combine(Object a, Object b);
}
