/*
 * On login, queues a CancelRequest on the engine's event bus; ServerDataState keeps it registered
 * until its packet arrives.
 */
package com.fenbeza.ui;

final class SnapshotListener extends EmptyConnectionListener {
    final ServerDataState state;

    SnapshotListener(ServerDataState state) {
        this.state = state;
    }

    @Override
    public final void onLogin() {
        state.engine.eventBus.queueCallback(new CancelRequest());
    }
}
