/*
 * Static helper that removes a prefix of a shared list while holding a lock the caller supplies.
 */
package com.fenbeza.ui;

import java.util.List;

public final class CommandQueueHelper {
    private CommandQueueHelper() {
    }

    // Removes the first count entries that have been processed.
    public static final void drainQueue(List<?> list, int count, Object lock) {
        synchronized (lock) {
            if (list.size() == count) {
                list.clear();
            } else {
                // Example: with size 5 and count 3 only the last 2 entries stay; a count above
                // size, or a negative count, makes subList throw IndexOutOfBoundsException.
                list.subList(0, count).clear();
            }
        }
    }


    public CommandQueueHelper(byte marker) {
        this();
    }
}
