package com.fenbeza.ui;

public final class OptionsFragmentCompanion {
    private OptionsFragmentCompanion() {
    }

    /**
     * The byte parameter only tells this public constructor apart from the private one.
     */
    public OptionsFragmentCompanion(byte marker) {
        this();
    }
}
