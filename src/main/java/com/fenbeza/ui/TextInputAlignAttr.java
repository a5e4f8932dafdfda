/*
 * Maps textAlign to relative START or END gravity for a TextInputComponent; other values throw
 * IllegalArgumentException. The relative gravity becomes an absolute one, resolved left to right,
 * when the view is built.
 */
package com.fenbeza.ui;

import android.view.Gravity;

final class TextInputAlignAttr implements AttributeHandler
{
    private final TextInputComponent owner;


    TextInputAlignAttr(TextInputComponent owner)
    {
        this.owner = owner;
    }


    @Override
    public final void apply(String value)
    {
        switch (value)
        {
            case "left":
            case "center":
                this.owner.gravity = Gravity.START;
                break;
            case "right":
                this.owner.gravity = Gravity.END;
                break;
            default:
                throw new IllegalArgumentException("not supported textAlign: " + value);
        }
    }
}
