/*
 * Stores the onValueChanged attribute unchanged; when set, it is followed as a link on every
 * selection.
 */
package com.fenbeza.ui;

final class ToggleChangeAttr implements AttributeHandler
{
    private final ToggleButtonsComponent owner;


    ToggleChangeAttr(ToggleButtonsComponent owner)
    {
        this.owner = owner;
    }


    @Override
    public final void apply(String value)
    {
        this.owner.onValueChanged = value;
    }
}
