/*
 * Holds either a success carrying id, kind and text, or a failure carrying only an error text.
 * success tells which constructor built it.
 */
package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;

public final class IdResult {
    public final boolean success;
    private final String errorText;
    public final String id;
    public final byte kind;
    public final String text;

    public IdResult(String id, byte kind, String text) {
        // Only id is null-checked; text may be null.
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.kind = kind;
        this.text = text;
        this.success = true;
        this.errorText = null;
    }

    public IdResult(String errorText) {
        Intrinsics.checkNotNullParameter(errorText, "errorText");
        this.success = false;
        this.errorText = errorText;
        // A failure leaves id and text null and kind 0, so read them only when success is true.
        this.id = null;
        this.kind = (byte) 0;
        this.text = null;
    }

    public final String toString() {
        return super.toString();
    }
}
