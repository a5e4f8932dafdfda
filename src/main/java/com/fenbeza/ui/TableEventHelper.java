/*
 * Empty class whose public byte-taking constructor only delegates to the private one.
 */
package com.fenbeza.ui;

public final class TableEventHelper {
    private TableEventHelper() {
    }

    public TableEventHelper(byte marker) {
        this();
    }
}
