package com.fenbeza.ui;

import com.fenbeza.fragments.network.DisconnectedFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * UI-thread callback that returns the error dialog's parent to state 4.
 */
final class ReturnToParentTask implements Function0 {
    private final ErrorDialogCallbacks callbacks;

    @Override
    public final Object invoke() {
        ((DisconnectedFragment) this.callbacks.dialog.getParentFragment()).showState(4);
        return Unit.INSTANCE;
    }

    ReturnToParentTask(ErrorDialogCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}
