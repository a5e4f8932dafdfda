/*
 * Stores the error attribute as plain text; a non-empty error switches the footer on and becomes
 * the input's error message.
 */
package com.fenbeza.ui;

final class TextInputErrorAttr implements AttributeHandler
{
    private final TextInputComponent owner;


    TextInputErrorAttr(TextInputComponent owner)
    {
        this.owner = owner;
    }


    @Override
    public final void apply(String value)
    {
        this.owner.error = RichTextParser.toPlainText(value);
    }
}
