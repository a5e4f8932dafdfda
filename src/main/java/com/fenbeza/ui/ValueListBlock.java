/*
 * Type-4 list block that wraps every added entry in a ValueEntry, so setItemTime's cast succeeds.
 */
package com.fenbeza.ui;

public final class ValueListBlock extends ListBlock {

    public ValueListBlock(final int width, final boolean centered) {
        super(width, centered);
    }

    @Override
    public final void addEntry(final Entry entry) {
        super.addEntry((new ValueEntry(entry)));
    }

    /**
     * Replaces entry i's value with a new TableId built from l; i must be a valid index.
     */
    public final void setItemTime(int i, final long l) {
        final ValueEntry ent = (ValueEntry) this.getEntry(i);
        ent.value = new TableId(l, -1, false, false);
    }

    @Override
    public final byte getType() {
        return 4;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
