package com.fenbeza.ui;

final class OpenTask implements Runnable {
    private final ConnectionNotifier owner;
    
    @Override
    public final void run() {
        // Calls onOpened on each listener through the observable's dispatch.
        this.owner.dispatch((Function1<ConnectionListener2, Unit>) ConnectionNotifier::notifyOpened);
    }
    
    OpenTask(final ConnectionNotifier owner) {
        this.owner = owner;
    }
}
