/*
 * Shared builder behind StyledText.builder(); each build copies the current text, style and scale
 * into a new StyledText.
 */
package com.fenbeza.ui;

public final class StyledTextBuilder {

    private String text;
    private int style;
    private float scale;

    StyledTextBuilder() {
    }

    public final StyledTextBuilder setText(final String str) {
        text = str;
        return this;
    }

    /**
     * Maps inputs 0, 1 and 2 to 19, 17 and 21. Any other input keeps the previous style, or 0 if
     * none was set.
     */
    public final StyledTextBuilder setStyle(final int style) {
        switch(style) {
            case 0:
                this.style = 19;
                break;
            case 1:
                this.style = 17;
                break;
            case 2:
                this.style = 21;
                break;
        }
        return this;
    }

    public final StyledTextBuilder setScale(final float scale) {
        this.scale = scale;
        return this;
    }

    public final StyledText build() {
        return new StyledText(text, style, scale);
    }
}
