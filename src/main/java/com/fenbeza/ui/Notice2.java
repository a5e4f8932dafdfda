package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a notice with a duration, a modal flag and text to show.
 */
public final class Notice2 {
    private final long duration;
    public final boolean modal;
    public final String text;

    /**
     * This form gives a non-modal notice with empty, non-null text.
     */
    public Notice2(long duration) {
        this.duration = duration;
        this.modal = false;
        this.text = "";
    }

    public Notice2(long duration, boolean modal, String textToShow) {
        // Passing null text throws before any field is set.
        Intrinsics.checkNotNullParameter(textToShow, "textToShow");
        this.duration = duration;
        this.modal = modal;
        this.text = textToShow;
    }

    public final String toString() {
        return super.toString();
    }
}
