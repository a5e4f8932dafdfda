/*
 * Stores the initially selected key unchanged; it is passed to select once the buttons are built.
 */
package com.fenbeza.ui;

final class ToggleSelectedAttr implements AttributeHandler
{
    private final ToggleButtonsComponent owner;


    ToggleSelectedAttr(ToggleButtonsComponent owner)
    {
        this.owner = owner;
    }


    @Override
    public final void apply(String value)
    {
        this.owner.selected = value;
    }
}
