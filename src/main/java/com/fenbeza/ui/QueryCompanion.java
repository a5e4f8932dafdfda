/*
 * Placeholder instance type used as a static default on BaseQuery; the byte constructor ignores
 * its argument.
 */
package com.fenbeza.ui;

public final class QueryCompanion {
    private QueryCompanion() {

    }

    public QueryCompanion(byte marker) {
        this();
    }
}
