/*
 * Callback interface that receives a single selected index.
 */
package com.fenbeza.ui;

public interface IndexListener {
    void onIndexSelected(int index);
}
