/*
 * Single no-argument callback that ScreenHost2 takes through addListener and removeListener.
 */
package com.fenbeza.ui;

public interface DoneListener {
    void onDone();
}
