package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps an Action as a Runnable so it can be posted. The result of invoke is checked to be
 * non-null.
 */
final class FunctionRunnable implements Runnable {
    private final Action callback;

    @Override
    public final void run() {
        Intrinsics.checkNotNullExpressionValue(this.callback.invoke(), "invoke(...)");
    }

    FunctionRunnable(Action callback) {
        this.callback = callback;
    }
}
