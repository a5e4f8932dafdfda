/*
 * Holds a registration outcome and its failure reason.
 */
package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterResult {
    public final boolean success;
    public final String failReason;

    public RegisterResult(boolean success, String failReason) {
        // failReason must be non-null even when success is true. The error message names the
        // parameter "registerFailReason".
        Intrinsics.checkNotNullParameter(failReason, "registerFailReason");
        this.success = success;
        this.failReason = failReason;
    }

    public final String toString() {
        return super.toString();
    }
}
