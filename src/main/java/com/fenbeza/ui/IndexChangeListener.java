package com.fenbeza.ui;

/**
 * Single callback for an index change; implementers receive only the new index.
 */
public interface IndexChangeListener {
    void onIndexChanged ( int index );
}
