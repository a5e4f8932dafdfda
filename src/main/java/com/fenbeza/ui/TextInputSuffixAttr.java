/*
 * Stores augmPost as plain text; it becomes the edit text's suffix, which TextInputValueSupplier
 * strips when reading the value.
 */
package com.fenbeza.ui;

final class TextInputSuffixAttr implements AttributeHandler
{
    private final TextInputComponent owner;


    TextInputSuffixAttr(TextInputComponent owner)
    {
        this.owner = owner;
    }


    @Override
    public final void apply(String value)
    {
        this.owner.suffix = RichTextParser.toPlainText(value);
    }
}
