package com.fenbeza.ui;

final class CloseTask implements Runnable {
    private final ConnectionNotifier owner;
    
    @Override
    public final void run() {
        // Calls onClosed on each listener through the observable's dispatch.
        this.owner.dispatch((Function1<ConnectionListener2, Unit>) ConnectionNotifier::notifyClosed);
    }
    
    CloseTask(final ConnectionNotifier owner) {
        this.owner = owner;
    }
}
