/*
 * Empty holder type; its byte constructor only calls the private one.
 */
package com.fenbeza.ui;

public final class LeaveSpinDialogCompanion {
    private LeaveSpinDialogCompanion() {
    }

    public LeaveSpinDialogCompanion(byte defaultConstructorMarker) {
        this();
    }
}
