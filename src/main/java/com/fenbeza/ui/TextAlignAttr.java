/*
 * Maps the textAlign attribute to a horizontal gravity on a TextComponent; any value other than
 * left, center or right throws IllegalArgumentException naming the value.
 */
package com.fenbeza.ui;

import android.view.Gravity;

final class TextAlignAttr implements AttributeHandler
{
    private final TextComponent owner;


    TextAlignAttr(TextComponent owner)
    {
        this.owner = owner;
    }


    @Override
    public final void apply(String value)
    {
        // A null value throws NullPointerException, as any switch on a null String does.
        switch (value)
        {
            case "left": this.owner.gravity = Gravity.LEFT; break;
            case "center": this.owner.gravity = Gravity.CENTER; break;
            case "right": this.owner.gravity = Gravity.RIGHT; break;
            default: throw new IllegalArgumentException("textAlign: " + value);
        }
    }
}
