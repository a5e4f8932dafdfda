/*
 * Type-1 block holding text and a compact flag. setText keeps compact in step with text; assigning
 * the public text field directly leaves compact unchanged.
 */
package com.fenbeza.ui;

public final class TextBlock extends Block {
    public String text;
    public boolean compact;

    public TextBlock(final int width, final boolean centered) {
        super(width, centered);
    }

    @Override
    public final byte getType() {
        return 1;
    }

    // The text is compact when no line between "[br]" separators is 50 characters or longer
    public final void setText(final String str) {
        text = str;
        int start = 0;
        int max = 0;
        while(true) {
            // Each pass measures the segment before the next "[br]" and keeps the longest length
            // in max. For example, "abc[br]defgh" records 3, then the 5-character tail sets
            // compact true. A null str throws NullPointerException here.
            int index = text.indexOf("[br]", start);
            if (index == -1) {
                int size = text.length() - start;
                if (size <= max) {
                    size = max;
                }
                compact = (size < 50) ? true : false;
                return;
            }
            int len = index - start;
            if (len <= max) {
                len = max;
            }
            max = len;
            start = index + 4;
        }
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
