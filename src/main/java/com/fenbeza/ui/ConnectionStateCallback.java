/*
 * Reports whether a connection attempt succeeded and, if it did not, whether the network check
 * failed.
 */
package com.fenbeza.ui;

public interface ConnectionStateCallback {
    void onStateChanged(boolean connected, boolean networkCheckFailure);
}
