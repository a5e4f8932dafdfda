package com.fenbeza.ui;

/**
 * Creates a typed array of the given size for an OptionalChain's toArray.
 */
public interface ArrayFactory {
    Object create(int size);
}
