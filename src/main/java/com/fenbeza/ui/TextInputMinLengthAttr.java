/*
 * Parses minLength as a decimal int, throwing NumberFormatException otherwise; it reaches only the
 * character counter, which exists in footer mode.
 */
package com.fenbeza.ui;

final class TextInputMinLengthAttr implements AttributeHandler
{
    private final TextInputComponent owner;


    TextInputMinLengthAttr(TextInputComponent owner)
    {
        this.owner = owner;
    }


    @Override
    public final void apply(String value)
    {
        this.owner.minLength = Integer.parseInt(value);
    }
}
