/*
 * Builds a new ChipsDrawable from the shared sprite sheet on each call, selects one frame of the
 * sheet by index, and sizes the result to the request.
 */
package com.fenbeza.ui;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

final class ChipDrawableSupplier implements SizedDrawableSource {
    final private ChipFactory factory;
    final private int index;

    @Override
    public Drawable getDrawable(int width, int height) {

        ChipFactory factory = this.factory;
        int index = this.index;
        ChipsDrawable result = new ChipsDrawable(factory.spriteSheet);
        // The alpha field is compared with the frame index, and the frame is set only when they
        // differ. For example, index 3 with a frameWidth of 40 selects the source rect from x =
        // 120 to 160.
        if (result.alpha != index) {
            result.alpha = index;
            result.leftFrame = new ScaledDrawable3(result.chipsDrawable, new Rect(result.frameWidth * index, 0, (index + 1) * result.frameWidth, result.frameHeight));
            // The frame takes the drawable's current bounds here; the outer setBounds call comes
            // after.
            result.leftFrame.setBounds(result.getBounds());
            result.invalidateSelf();
        }
        result.setBounds(0, 0, width, height);
        // Frame 0, which chip0 and chip6 use, is tinted white: SRC_IN keeps the frame's shape and
        // replaces its colours.
        if (index == 0) {
            result.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        }
        return result;
    }

    ChipDrawableSupplier(final ChipFactory factory, final int index) {
        this.factory = factory;
        this.index = index;
    }
}
