package com.fenbeza.ui;

/**
 * The companion instance of FilterButton; it holds no state.
 */
public final class FilterButtonCompanion {
    private FilterButtonCompanion() {
    }

    /**
     * Takes an unused byte and only calls the private constructor.
     */
    public FilterButtonCompanion(byte b) {
        this();
    }
}
