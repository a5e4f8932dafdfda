/*
 * Holds text to show from a start time for a duration.
 */
package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;

public final class TimedMessage {
    /**
     * COMPANION is a single instance created when the class loads.
     */
    public static final TimedMessageCompanion COMPANION = new TimedMessageCompanion((byte) 0);
    public final long startTime;
    public final long duration;
    public final String text;

    public TimedMessage(long startTime, long duration, String textToShow) {
        // textToShow is required.
        Intrinsics.checkNotNullParameter(textToShow, "textToShow");
        this.startTime = startTime;
        this.duration = duration;
        this.text = textToShow;
    }

    public final boolean hasDuration() {
        // A zero or negative duration counts as having no duration.
        return this.duration > 0;
    }

    public final String toString() {
        return super.toString();
    }
}
