/*
 * Converts the text attribute to plain text through RichTextParser and stores it as the owning
 * button's label text.
 */
package com.fenbeza.ui;

final class ButtonTextSetter
implements com.fenbeza.ui.AttributeHandler {
    private final ButtonWidget owner;

    @Override
    public final void apply(String v) {
        this.owner.text = com.fenbeza.ui.RichTextParser.toPlainText(v);
    }

    ButtonTextSetter(ButtonWidget buttonWidget) {
        this.owner = buttonWidget;
    }
}
