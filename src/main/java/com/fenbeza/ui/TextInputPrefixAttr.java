/*
 * Stores augmPre as plain text; it becomes the edit text's prefix, which TextInputValueSupplier
 * strips when reading the value.
 */
package com.fenbeza.ui;

final class TextInputPrefixAttr implements AttributeHandler
{
    private final TextInputComponent owner;


    TextInputPrefixAttr(TextInputComponent owner)
    {
        this.owner = owner;
    }


    @Override
    public final void apply(String value)
    {
        this.owner.prefix = RichTextParser.toPlainText(value);
    }
}
