package com.fenbeza.ui;

/**
 * Runs the action and rejects a null result, which is otherwise discarded.
 */
final class ActionRunnable3 implements Runnable {

    private final Callback0 action;

    @Override
    public final void run() {

        Object result = action.invoke();
        KotlinChecks.checkValueNotNull(result, "invoke(...)");
    }

    ActionRunnable3(Callback0 action) {

        this.action = action;
    }
}
