/*
 * Adapts a Kotlin Function0 to Runnable: it runs the function and requires a non-null result,
 * which is otherwise discarded.
 */
package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class TargetRunnable implements Runnable {
    private final Function0 target;

    public TargetRunnable(Function0 target) {
        this.target = target;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNull(this.target.invoke(), "invoke(...)");
    }
}
