package com.fenbeza.ui;

/**
 * Receives one value, such as the avatar index once the selection animation starts.
 */
public interface ValueSink<T> {
    void fire(T value);
}
