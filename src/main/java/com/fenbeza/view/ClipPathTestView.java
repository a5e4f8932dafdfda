/*
 * Probes, on every draw, whether the current canvas can clip to a path, and reports to ViewUtils
 * when it cannot.
 */
package com.fenbeza.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.fenbeza.ui.ViewUtils;

/**
 * Draws a faint 10×10 diamond through canvas.clipPath. If the canvas throws
 * UnsupportedOperationException, the view calls ViewUtils.requireSoftwareLayer() instead of
 * drawing.
 */
public final class ClipPathTestView extends View {
    private final Paint fillPaint;
    private final Path clipPath;

    public ClipPathTestView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.fillPaint = new Paint();
        this.clipPath = new Path();
    }

    @Override
    protected final int getSuggestedMinimumWidth() {
        // Matches the 10 by 10 diamond built in onSizeChanged.
        return 10;
    }

    @Override
    protected final int getSuggestedMinimumHeight() {
        return 10;
    }

    @Override
    protected final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The diamond uses fixed coordinates and ignores the new size; reset drops the previous
        // diamond before it is rebuilt.
        this.clipPath.reset();
        this.clipPath.moveTo(5.0f, 0.0f);
        this.clipPath.lineTo(10.0f, 5.0f);
        this.clipPath.lineTo(5.0f, 10.0f);
        this.clipPath.lineTo(0.0f, 5.0f);
        this.clipPath.close();
        this.fillPaint.setColor(Color.argb(10, 255, 255, 255));
    }

    @Override
    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // isHardwareAccelerated exists only from API level 11, hence the version check.
        if (Build.VERSION.SDK_INT > 10) {
            isHardwareAccelerated();
        }
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        try {
            // Clipping first limits the faint white fill to the diamond; a canvas that cannot clip
            // to a path throws here, and then the fill is skipped.
            canvas.clipPath(this.clipPath);
            canvas.drawColor(Color.argb(10, 255, 255, 255));
        } catch (UnsupportedOperationException e) {
            ViewUtils.requireSoftwareLayer();
        }
    }
}
