/*
 * Runnable that calls a Kotlin no-argument function when run. The result is discarded, but it must
 * not be null, or the Kotlin null check throws.
 */
package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

final class ActionRunnable3 implements Runnable {

    private final Function0 action;

    @Override
    public final void run() {

        Object result = action.invoke();
        Intrinsics.checkNotNullExpressionValue(result, "invoke(...)");
    }

    ActionRunnable3(Function0 action) {

        this.action = action;
    }
}
