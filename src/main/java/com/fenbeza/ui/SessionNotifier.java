package com.fenbeza.ui;

/**
 * Broadcasting player status events to observers.
 */
public final class SessionNotifier extends SafeObservable<PlayerSessionListener> {
    /**
     * The session that owns this notifier.
     */
    final PlayerSession session;

    SessionNotifier ( PlayerSession mSession ) {
        super( true );

        session = mSession;
    }

    /**
     * Wraps the status in a StatusAction, which reports this notifier's session to every listener
     * it reaches.
     */
    final void publishStatus ( ActionStatus status ) {
        dispatch( new StatusAction( this, status ) );
    }
}
