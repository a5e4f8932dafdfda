/*
 * Empty holder type; its byte constructor only calls the private one.
 */
package com.fenbeza.ui;

public final class ErrorDialogCompanion {
    private ErrorDialogCompanion() {
    }

    public ErrorDialogCompanion(byte defaultConstructorMarker) {
        this();
    }
}
