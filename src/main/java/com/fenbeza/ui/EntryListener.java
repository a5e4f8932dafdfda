/*
 * Callback taking a tour and a flag saying whether its entry timed out.
 */
package com.fenbeza.ui;

public interface EntryListener {
    void onEntry(Tournament2 tour, boolean timedout);
}
