/*
 * Maps the action attribute to an IME action id for a TextInputComponent's keyboard. Unknown
 * values are ignored, leaving imeAction as it was, which is null unless set earlier.
 */
package com.fenbeza.ui;

import android.view.inputmethod.EditorInfo;

final class TextInputActionAttr implements AttributeHandler
{
    private final TextInputComponent owner;


    TextInputActionAttr(TextInputComponent owner)
    {
        this.owner = owner;
    }


    @Override
    public final void apply(String value)
    {
        switch (value)
        {
            case "go": this.owner.imeAction = EditorInfo.IME_ACTION_GO; break;
            case "search": this.owner.imeAction = EditorInfo.IME_ACTION_SEARCH; break;
            case "send": this.owner.imeAction = EditorInfo.IME_ACTION_SEND; break;
            default: break;
        }
    }
}
