/*
 * Receives an asynchronously loaded icon and sets it on the toggle button at the index given at
 * construction; the drawable's id is ignored.
 */
package com.fenbeza.ui;

import android.graphics.drawable.Drawable;

import com.fenbeza.portal.view.ToggleButtons;

final class ToggleIconListener implements DrawableCallback
{
    private final ToggleButtons buttons;
    private final int index;


    ToggleIconListener(ToggleButtons buttons, int index)
    {
        this.buttons = buttons;
        this.index = index;
    }


    @Override
    public final void onDrawableReady(String id, Drawable drawable)
    {
        ToggleButtonsComponent.setItemIcon(this.buttons, this.index, drawable);
    }
}
