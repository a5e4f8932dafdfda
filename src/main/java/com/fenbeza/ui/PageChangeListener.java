/*
 * Callback that receives the index of the page that has just become current.
 */
package com.fenbeza.ui;

public interface PageChangeListener {
    void onPageChanged(int page);
}
