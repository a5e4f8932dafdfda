package com.fenbeza.ui;

/**
 * Told the slider's left and right tick indices after the user moves a marker.
 */
public interface OffsetListener {
    void onOffsetChanged(int min, int max);
}
