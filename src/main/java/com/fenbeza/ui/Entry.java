/*
 * Holds an entry's lines and highlight flag. The copy constructor shares the source's lines array,
 * so changes to its elements show in both objects.
 */
package com.fenbeza.ui;

public class Entry {
    public final CharSequence[] lines;
    public final boolean highlighted;

    public Entry(final CharSequence[] lines, final boolean highlighted) {
        this.lines = lines;
        this.highlighted = highlighted;
    }

    public Entry(final Entry entry) {
        lines = entry.lines;
        highlighted = entry.highlighted;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
