package com.fenbeza.ui;

/**
 * A callback with one method for a close event and one for an open event.
 */
public interface OpenCloseListener {
    void onClose();

    void onOpen();
}
