package com.fenbeza.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a Function0 to Runnable. The returned value goes through Intrinsics.checkExpressionValueIsNotNull and is then discarded.
 */
final class ActionRunnable implements Runnable {
    private final Function0 action;

    ActionRunnable(Function0 action) {

        super();
        this.action = action;
    }

    @Override
    public final void run() {
        Object result = this.action.invoke();
        Intrinsics.checkExpressionValueIsNotNull(result, "invoke(...)");
    }
}
