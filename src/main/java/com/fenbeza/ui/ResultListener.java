/*
 * Receives the TableInfo array from a DataController refresh through ListenerRegistry.
 */
package com.fenbeza.ui;

public interface ResultListener {
    void onResult(TableInfo[] tableInfos);
}
