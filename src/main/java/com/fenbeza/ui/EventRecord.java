/*
 * One queued event; EventRecorder persists type, timestamp and name only.
 */
package com.fenbeza.ui;

public final class EventRecord {
    public int type;
    long timestamp;
    String name;
    public boolean sent;
    public int attempts;

    EventRecord() {
    }
}
