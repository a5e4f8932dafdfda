/*
 * Empty holder type; its byte constructor only calls the private one.
 */
package com.fenbeza.ui;

public final class MenuCompanion {
    private MenuCompanion() {
    }

    public MenuCompanion(byte defaultConstructorMarker) {
        this();
    }
}
