/*
 * Splits items on ";" and trims each, so "a=x; b=y" becomes "a=x" and "b=y"; each item is later
 * split at its first "=".
 */
package com.fenbeza.ui;

final class ToggleItemsAttr implements AttributeHandler
{
    private final ToggleButtonsComponent owner;


    ToggleItemsAttr(ToggleButtonsComponent owner)
    {
        this.owner = owner;
    }


    @Override
    public final void apply(String value)
    {
        this.owner.items = value.split(";");
        for (int i = 0; i < this.owner.items.length; i++)
        {
            this.owner.items[i] = this.owner.items[i].trim();
        }
    }
}
