package com.fenbeza.ui;

/**
 * Callbacks for connection lifecycle events: opened, closed, and failed with an integer reason.
 */
public interface ConnectionListener2 {
    void onOpened();
    
    void onClosed();
    
    void onFailure(final int reason);
}
