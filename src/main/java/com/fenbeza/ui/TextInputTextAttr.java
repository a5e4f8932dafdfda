/*
 * Stores the initial text as plain text; if left empty, an input with an id may take it from a
 * page param.
 */
package com.fenbeza.ui;

final class TextInputTextAttr implements AttributeHandler
{
    private final TextInputComponent owner;


    TextInputTextAttr(TextInputComponent owner)
    {
        this.owner = owner;
    }


    @Override
    public final void apply(String value)
    {
        this.owner.text = RichTextParser.toPlainText(value);
    }
}
