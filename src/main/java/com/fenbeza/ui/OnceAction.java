/*
 * Runs a wrapped action on the first runOnce call only.
 */
package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class OnceAction {
    private final Function0<Unit> action;
    private boolean called;

    public OnceAction(Function0<Unit> action) {
        super();
        Intrinsics.checkNotNullParameter(action, "postAction");
        this.action = action;
    }

    public final void runOnce() {
        if (!called) {
            // The flag is set before the call, so a re-entrant or throwing action still counts as
            // run.
            called = true;
            action.invoke();
        }
    }
}
