/*
 * Empty holder type; its byte constructor only calls the private one.
 */
package com.fenbeza.ui;

public final class PromptCompanion {
    private PromptCompanion() {
    }

    public PromptCompanion(byte defaultConstructorMarker) {
        this();
    }
}
