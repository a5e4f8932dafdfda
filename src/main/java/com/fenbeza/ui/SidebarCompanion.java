package com.fenbeza.ui;

/**
 * Holds no state. The byte argument is ignored.
 */
public final class SidebarCompanion {
    private SidebarCompanion() {
    }

    public SidebarCompanion(byte defaultConstructorMarker) {
        this();
    }
}
