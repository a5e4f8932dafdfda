package com.fenbeza.ui;

/**
 * Receives a single byte code per call to onCode.
 */
public interface CodeListener {
    void onCode(byte code);
}
