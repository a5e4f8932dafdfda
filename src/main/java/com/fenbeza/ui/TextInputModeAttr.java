/*
 * Maps inputMode to Android input type bits for a TextInputComponent; only text, password, integer
 * and float are accepted, and any other value throws IllegalArgumentException naming it.
 */
package com.fenbeza.ui;

import android.text.InputType;

final class TextInputModeAttr implements AttributeHandler
{
    private final TextInputComponent owner;


    TextInputModeAttr(TextInputComponent owner)
    {
        this.owner = owner;
    }


    @Override
    public final void apply(String value)
    {
        switch (value)
        {
            // Text class plus the no-suggestion and multi-line flags.
            case "text": this.owner.inputType = InputType.TYPE_CLASS_TEXT |
                                                    InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS |
                                                    InputType.TYPE_TEXT_FLAG_MULTI_LINE;
                                                    break;
            // TextInputComponent tests for this exact combination to add the visibility toggle,
            // and TextInputValueListener tests for it to skip prefilling from page params.
            case "password": this.owner.inputType = InputType.TYPE_CLASS_TEXT |
                                                    InputType.TYPE_TEXT_VARIATION_PASSWORD;
                                                    break;
            case "integer": this.owner.inputType = InputType.TYPE_CLASS_NUMBER;
                                                    break;
            // The number class with the decimal flag lets the keyboard enter a fraction part.
            case "float": this.owner.inputType = InputType.TYPE_CLASS_NUMBER |
                                                    InputType.TYPE_NUMBER_FLAG_DECIMAL;
                                                    break;
            default: throw new IllegalArgumentException("not supported inputMode: " + value);
        }
    }
}
