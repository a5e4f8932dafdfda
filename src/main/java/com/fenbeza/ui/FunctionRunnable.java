package com.fenbeza.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a function as a Runnable so it can be posted. The result of invoke is checked to be
 * non-null.
 */
final class FunctionRunnable implements Runnable {
    private final Function0<?> callback;

    @Override
    public final void run() {
        Intrinsics.checkNotNullExpressionValue(this.callback.invoke(), "invoke(...)");
    }

    FunctionRunnable(Function0<?> callback) {
        this.callback = callback;
    }
}
