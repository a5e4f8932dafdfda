/*
 * Entry plus a TableId that stays null until ValueListBlock.setItemTime assigns one.
 */
package com.fenbeza.ui;

public final class ValueEntry extends Entry {

    public TableId value;

    public ValueEntry(final Entry src) {
        super(src);
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
