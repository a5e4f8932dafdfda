/*
 * Empty class whose public byte-taking constructor only delegates to the private one.
 */
package com.fenbeza.ui;

public final class GridCellHelper {
    private GridCellHelper() {
    }

    public GridCellHelper(byte marker) {
        this();
    }
}
