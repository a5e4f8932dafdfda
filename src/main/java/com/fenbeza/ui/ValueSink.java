package com.fenbeza.ui;

/**
 * Receives one value, such as the avatar index once the selection animation ends.
 */
public interface ValueSink<T> {
    void fire(T value);
}
