package com.fenbeza.ui;

public final class PageFragmentCompanion {
    private PageFragmentCompanion() {
    }

    /**
     * The byte parameter only tells this public constructor apart from the private one.
     */
    public PageFragmentCompanion(byte marker) {
        this();
    }
}
