/*
 * Immutable text with a style code and a scale, behind a package-private constructor. builder()
 * returns one shared StyledTextBuilder, so settings from a previous build carry over.
 */
package com.fenbeza.ui;

public final class StyledText {

    public final String text;
    public final int style;
    public final float scale;

    private static final StyledTextBuilder defaultBuilder = new StyledTextBuilder();

    public final static StyledTextBuilder builder() {
        return StyledText.defaultBuilder;
    }

    StyledText(final String text, final int style, final float scale) {
        this.text = text;
        this.style = style;
        this.scale = scale;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
