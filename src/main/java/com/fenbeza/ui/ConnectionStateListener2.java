package com.fenbeza.ui;

import com.fenbeza.fragments.network.DisconnectedFragment;

/**
 * Forwards disconnect and kick-out events to the fragment through its connection helper, as state
 * 4 and state 1.
 */
public final class ConnectionStateListener2 extends EmptyConnectionListener {
    final DisconnectedFragment fragment;

    @Override
    public final void onDisconnect() {
        DisconnectedFragment.getConnectionHelper(this.fragment).applyThen(new ShowPrimaryRunnable(this));
    }

    @Override
    public final void onKickedOut() {
        DisconnectedFragment.getConnectionHelper(this.fragment).applyThen(new ShowSecondaryRunnable(this));
    }

    public ConnectionStateListener2(DisconnectedFragment fragment) {
        this.fragment = fragment;
    }
}
