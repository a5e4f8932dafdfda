package com.fenbeza.ui;

import android.content.Context;
import android.view.View;

/** Base class for views drawn with an overlay alpha. */
public abstract class OverlayView extends View
{
    /**
     * 255 is fully opaque. setOverlayAlpha stores any value without clamping.
     */
    protected int overlayAlpha = 255;

    public OverlayView(Context context)
    {
        super(context, null, 0);
    }

    public abstract void setActive(boolean active);

    public final void setOverlayAlpha(int value) { overlayAlpha = value; }
}
