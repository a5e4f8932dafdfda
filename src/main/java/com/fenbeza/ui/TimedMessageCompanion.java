package com.fenbeza.ui;

/**
 * Holds no state; one instance sits in TimedMessage.COMPANION.
 */
public final class TimedMessageCompanion {
    private TimedMessageCompanion() {
    }

    // The marker argument is unused; it only gives callers outside the class access.
    public TimedMessageCompanion(byte marker) {
        this();
    }
}
