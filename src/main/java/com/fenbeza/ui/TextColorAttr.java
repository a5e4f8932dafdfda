/*
 * Resolves the fgColor attribute through ColorResolver and stores it; opacity is combined with it
 * separately at render time.
 */
package com.fenbeza.ui;

final class TextColorAttr implements AttributeHandler
{
    private final TextComponent owner;


    TextColorAttr(TextComponent owner)
    {
        this.owner = owner;
    }


    @Override
    public final void apply(String value)
    {
        this.owner.color = ColorResolver.resolve(value);
    }
}
