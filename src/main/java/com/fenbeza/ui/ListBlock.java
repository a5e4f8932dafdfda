/*
 * Type-2 block holding two independent public lists, StyledText items and Entry rows.
 */
package com.fenbeza.ui;

import java.util.ArrayList;
import java.util.List;

public class ListBlock extends Block {

    public final List<StyledText> items = new ArrayList<>();
    public final List<Entry> entries = new ArrayList<>();

    public ListBlock(final int width, final boolean centered) {
        super(width, centered);
    }

    @Override
    public byte getType() {
        return 2;
    }

    public final void addItem(final StyledText item) {
        items.add(item);
    }

    public final int getItemCount() {
        return items.size();
    }

    /**
     * Subclasses override this to wrap each entry before it is stored.
     */
    public void addEntry(final Entry entry) {
        entries.add(entry);
    }

    public final int getEntryCount() {
        return entries.size();
    }

    /**
     * May return a wrapper rather than the object given to addEntry. Throws
     * IndexOutOfBoundsException outside 0 to getEntryCount() - 1.
     */
    public final Entry getEntry(final int index) {
        return entries.get(index);
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
