/*
 * Stateless consumer, shared through INSTANCE, that sets a FrameLayout's foreground to a
 * FadeDrawable wrapping a black PaintDrawable.
 */
package com.fenbeza.ui;

import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.widget.FrameLayout;
import java.util.function.Consumer;

final class ForegroundOverlayAction<T> implements Consumer {
    public static final ForegroundOverlayAction INSTANCE = new ForegroundOverlayAction<>();

    @Override
    public final void accept(Object o) {
        // Anything other than a FrameLayout throws ClassCastException; alpha 76 out of 255 is
        // about 30% opacity.
        FrameLayout frameLayout = (FrameLayout) o;
        // Semi-transparent black overlay as the layout's foreground
        PaintDrawable paintDrawable = new PaintDrawable(Color.argb(76, 0, 0, 0));
        frameLayout.setForeground(new FadeDrawable(paintDrawable));
    }
}
