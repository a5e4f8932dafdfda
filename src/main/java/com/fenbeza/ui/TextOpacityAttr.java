/*
 * Parses fgOpacity as a hexadecimal alpha, so "DE" gives 222 and "80" gives 128; non-hex input
 * throws NumberFormatException.
 */
package com.fenbeza.ui;

final class TextOpacityAttr implements AttributeHandler
{
    private final TextComponent owner;


    TextOpacityAttr(TextComponent owner)
    {
        this.owner = owner;
    }


    @Override
    public final void apply(String value)
    {
        this.owner.opacity = Integer.parseInt(value, 16);
    }
}
