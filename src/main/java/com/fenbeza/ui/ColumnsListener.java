/*
 * Callback run once a columns block has been fully parsed.
 */
package com.fenbeza.ui;

interface ColumnsListener {
    void onColumnsParsed(ColumnsParser parser) throws Throwable;
}
