package com.fenbeza.ui;

import com.fenbeza.ui.epp;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts an epp to Runnable. The returned value goes through Intrinsics.checkExpressionValueIsNotNull and is then discarded.
 */
final class ActionRunnable implements Runnable {
    private final epp action;

    ActionRunnable(epp action) {

        super();
        this.action = action;
    }

    @Override
    public final void run() {
        Object result = this.action.k_();
        Intrinsics.checkExpressionValueIsNotNull(result, "invoke(...)");
    }
}
