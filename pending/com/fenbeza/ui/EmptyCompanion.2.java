package com.fenbeza.ui;

public final class EmptyCompanion {
    private EmptyCompanion() {
    }

    /**
     * The byte argument is ignored, and the class holds no state.
     */
    public EmptyCompanion(byte marker) {
        this();
    }
}
