package com.fenbeza.ui;

/**
 * Immutable pair of a text and a highlighted flag, read through two getters.
 */
public final class LabelInfo {
    public final String text;
    public final boolean highlighted;

    public LabelInfo(final String text, final boolean highlighted) {
        this.text = text;
        this.highlighted = highlighted;
    }

    public final String getText() {
        return text;
    }

    public final boolean isHighlighted() {
        return highlighted;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
