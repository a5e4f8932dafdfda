/*
 * Parses icons with Boolean.parseBoolean, so only "true" in any case turns icon mode on and
 * anything else, null included, turns it off.
 */
package com.fenbeza.ui;

final class ToggleIconsAttr implements AttributeHandler
{
    private final ToggleButtonsComponent owner;


    ToggleIconsAttr(ToggleButtonsComponent owner)
    {
        this.owner = owner;
    }


    @Override
    public final void apply(String value)
    {
        this.owner.showIcons = Boolean.parseBoolean(value);
    }
}
