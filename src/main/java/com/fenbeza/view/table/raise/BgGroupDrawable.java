package com.fenbeza.view.table.raise;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.fenbeza.platform.R;

/**
 * The backdrop of the raise bar: a dark translucent panel behind the buttons and the slider at the
 * right edge, widened by gap to take in the keypad unless hidden is set. It fades in through
 * animationListener.
 */
final class BgGroupDrawable extends Drawable {
    /** 60% of the panel colour shows. */
    private static final int PANEL_ALPHA = 153;

    final DrawableAnimationTarget animationListener = new DrawableAnimationTarget(this);
    /** The width of the keypad, which the panel also covers. */
    int gap;
    /** Leaves the keypad's part of the panel out. */
    boolean hidden;
    private final int columnWidth;
    private final Paint paint = new Paint();

    BgGroupDrawable(Resources res) {
        paint.setColor(res.getColor(R.color.raise_zebra_bg));
        columnWidth = res.getDimensionPixelSize(R.dimen.raise_button_width) + 2 * res.getDimensionPixelSize(R.dimen.raise_right_padding)
                + res.getDimensionPixelSize(R.dimen.raise_marker_width);
    }

    @Override
    public void draw(Canvas canvas) {
        if (!isVisible() && !animationListener.isRunning()) {
            return;
        }
        Rect bounds = getBounds();
        int left = bounds.right - columnWidth - (hidden ? 0 : gap);
        paint.setAlpha(PANEL_ALPHA * animationListener.getAlpha() / 255);
        canvas.drawRect(Math.max(bounds.left, left), bounds.top, bounds.right, bounds.bottom, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        animationListener.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
