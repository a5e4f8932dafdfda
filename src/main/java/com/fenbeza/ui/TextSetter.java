/*
 * Attribute handler that stores the text attribute, converted to plain text by
 * RichTextParser.toPlainText, as the progress bar label.
 */
package com.fenbeza.ui;

final class TextSetter implements AttributeHandler {
    private final ProgressBarElement owner;

    @Override
    public final void apply(String s) {
        owner.text = RichTextParser.toPlainText(s);
    }

    TextSetter(ProgressBarElement owner) {
        this.owner = owner;
    }
}
