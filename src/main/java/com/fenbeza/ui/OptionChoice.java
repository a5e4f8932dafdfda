/*
 * Holds a chosen value for the option named optionId. kind is kept privately with no getter.
 */
package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;

public final class OptionChoice {
    public final String optionId;
    private final byte kind;
    public final byte value;

    /**
     * Only optionId is null-checked.
     */
    public OptionChoice(String optionId, byte kind, byte value) {
        Intrinsics.checkNotNullParameter(optionId, "optionId");
        this.optionId = optionId;
        this.kind = kind;
        this.value = value;
    }

    public final String toString() {
        return super.toString();
    }
}
