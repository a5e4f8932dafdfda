package com.fenbeza.ui;

public final class TargetRunnable implements Runnable {
    private final Action0 target;

    public TargetRunnable(Action0 target) {
        this.target = target;
    }

    @Override
    public final void run() {
        // The result goes to checkNotNull and is otherwise dropped.
        KotlinChecks.checkNotNull(this.target.invoke(), "invoke(...)");
    }
}
