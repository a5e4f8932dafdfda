/*
 * Callback that receives the index of a selected entry.
 */
package com.fenbeza.ui;

public interface IndexCallback {
    void onIndexSelected(int index);
}
