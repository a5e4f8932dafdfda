/*
 * Keeps a named, ordered list of Block entries in an ArrayList. Entries are appended and then read
 * by index or by iteration.
 */
package com.fenbeza.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class EntryList implements Iterable<Block> {
    private final List<Block> entries = new ArrayList<>();
    private final String name;

    public EntryList(String name) {
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Nulls and duplicates are accepted and are stored in insertion order.
     */
    public final void addEntry(Block entry) {
        this.entries.add(entry);
    }

    public final int size() {
        return this.entries.size();
    }

    public final Iterator<Block> iterator() {
        // The iterator runs over the live list. Adding an entry mid-iteration makes the next step
        // throw ConcurrentModificationException.
        return this.entries.iterator();
    }

    /**
     * An index outside 0..size()-1 throws IndexOutOfBoundsException.
     */
    public final Block getEntry(int index) {
        return this.entries.get(index);
    }

    public final String toString() {
        return super.toString();
    }
}
