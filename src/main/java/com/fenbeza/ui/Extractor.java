package com.fenbeza.ui;

/**
 * Maps one element of an OptionalChain to a value of it, e.g. a Ranking to its buy-in.
 */
public interface Extractor {
    Object extract(Object object);
}
