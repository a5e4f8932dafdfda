package com.fenbeza.ui;

/**
 * Receives a single long time value from whatever reports it.
 */
public interface TimeListener {
    void onTime(long time);
}
