package com.fenbeza.ui;

/**
 * Holds no state. The byte argument is ignored.
 */
public final class TabletPortalCompanion {
    private TabletPortalCompanion() {
    }

    public TabletPortalCompanion(byte defaultConstructorMarker) {
        this();
    }
}
