/*
 * Stores the label attribute as plain text; a non-empty label switches the header on, and its
 * label view shows it.
 */
package com.fenbeza.ui;

final class TextInputLabelAttr implements AttributeHandler
{
    private final TextInputComponent owner;


    TextInputLabelAttr(TextInputComponent owner)
    {
        this.owner = owner;
    }


    @Override
    public final void apply(String value)
    {
        this.owner.label = RichTextParser.toPlainText(value);
    }
}
