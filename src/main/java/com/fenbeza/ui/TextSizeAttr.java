/*
 * Parses fontSize as a decimal int in dp; zero leaves the view's default size.
 */
package com.fenbeza.ui;

final class TextSizeAttr implements AttributeHandler
{
    private final TextComponent owner;


    TextSizeAttr(TextComponent owner)
    {
        this.owner = owner;
    }


    @Override
    public final void apply(String value)
    {
        this.owner.fontSize = Integer.parseInt(value);
    }
}
