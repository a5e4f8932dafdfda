/*
 * Entry with a label and a TableId, attached to each entry by LabelListBlock. The label starts as
 * "" and the value as TableId.empty() until setItem replaces them.
 */
package com.fenbeza.ui;

public final class LabelEntry extends Entry implements HasTableId {

    public CharSequence label;
    TableId value;

    public LabelEntry(final Entry src) {
        super(src);
        label = "";
        final TableIdCompanion companion = TableId.COMPANION;
        value = TableId.empty();
    }

    @Override
    public final TableId getTableId() {
        return value;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
