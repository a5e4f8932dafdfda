/*
 * Callback with a single argument-free onConfirm method.
 */
package com.fenbeza.ui;

public interface ConfirmListener {
    void onConfirm();
}
