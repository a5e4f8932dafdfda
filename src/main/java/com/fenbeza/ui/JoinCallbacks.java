/*
 * Receives the outcome TableJoiner reports after it stops a table join attempt.
 */
package com.fenbeza.ui;

public interface JoinCallbacks {
    void onFailed(String reason);

    void onFailedAt(String message, long remaining);

    void onReady();

    void onResult(boolean failed, boolean retry, String message);
}
