package com.fenbeza.ui;

/**
 * Receives a single byte code per call to onCode.
 */
public interface CodeListener {
    void onCode(byte code);

    /** A selection in a type chooser hands its code on the same way. */
    default void onTypeSelected(byte code) {
        onCode(code);
    }
}
