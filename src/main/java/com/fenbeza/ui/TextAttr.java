/*
 * Stores the text attribute unchanged on a TextComponent; its markup is parsed only when the view
 * is ready.
 */
package com.fenbeza.ui;

final class TextAttr implements AttributeHandler
{
    private final TextComponent owner;


    TextAttr(TextComponent owner)
    {
        this.owner = owner;
    }


    @Override
    public final void apply(String value)
    {
        this.owner.text = value;
    }
}
