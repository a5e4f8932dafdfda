/*
 * Callback that receives an index change as its old and new value.
 */
package com.fenbeza.ui;

public interface IntPairCallback {
    void onIndexChanged(int from, int to);
}
