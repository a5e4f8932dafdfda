/*
 * Base of the layout blocks, holding a width and a centering flag. TextBlock, ListBlock,
 * LabelListBlock and ValueListBlock return type bytes 1, 2, 3 and 4.
 */
package com.fenbeza.ui;

public abstract class Block {

    public final int width;
    public final boolean centered;

    public abstract byte getType();

    Block(final int width, final boolean centered) {
        this.width = width;
        this.centered = centered;
    }

    public final int getWidth() {
        return width;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
