/*
 * A mutable pair of an int count and a long timestamp, both writable directly.
 */
package com.fenbeza.ui;

public final class TimestampedCount {
    public int count;
    public long timestamp;

    public TimestampedCount(int count, long timestamp) {
        this.count = count;
        this.timestamp = timestamp;
    }
}
