/*
 * Stores the hint attribute as plain text; a non-empty hint switches the footer on and becomes the
 * helper text.
 */
package com.fenbeza.ui;

final class TextInputHintAttr implements AttributeHandler
{
    private final TextInputComponent owner;


    TextInputHintAttr(TextInputComponent owner)
    {
        this.owner = owner;
    }


    @Override
    public final void apply(String value)
    {
        this.owner.hint = RichTextParser.toPlainText(value);
    }
}
