/*
 * Type-3 list block whose addEntry wraps every incoming entry in a LabelEntry, so setItem's cast
 * of getEntry(i) succeeds.
 */
package com.fenbeza.ui;

public final class LabelListBlock extends ListBlock {

    public LabelListBlock(final int width, final boolean centered) {
        super(width, centered);
    }

    @Override
    public byte getType() {
        return 3;
    }

    @Override
    public final void addEntry(final Entry entry) {
        super.addEntry((new LabelEntry(entry)));
    }

    /**
     * i must be below getEntryCount(), or the list lookup throws IndexOutOfBoundsException.
     */
    final public void setItem(int i, final TableId s, final CharSequence ch) {
        final LabelEntry ent = (LabelEntry) getEntry(i);
        ent.value = s;
        ent.label = ch;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
