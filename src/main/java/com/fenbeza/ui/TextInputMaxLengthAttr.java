/*
 * Parses maxLength as a decimal int, throwing NumberFormatException otherwise; a non-zero value
 * switches the footer on and sets the counter's upper limit.
 */
package com.fenbeza.ui;

final class TextInputMaxLengthAttr implements AttributeHandler
{
    private final TextInputComponent owner;


    TextInputMaxLengthAttr(TextInputComponent owner)
    {
        this.owner = owner;
    }


    @Override
    public final void apply(String value)
    {
        this.owner.maxLength = Integer.parseInt(value);
    }
}
