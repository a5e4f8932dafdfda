/*
 * Paints a horizontal progress bar. The background is a vertical gradient built from color
 * resources. A solid fill covers the part of the width given by the public progress field, read as
 * a percentage.
 */
package com.fenbeza.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.fenbeza.platform.R;
import android.support.v4.view.ViewCompat;

public class ProgressBar extends View {
    public int progress;
    private final Paint paint;

    public ProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.paint = new Paint();
        this.paint.setColor(context.getResources().getColor(R.color.progressbar_fg));
        this.paint.setStyle(Paint.Style.FILL);

        ViewCompat.setBackground(this, new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                context.getResources().getColor(R.color.progressbar_bg_begin),
                context.getResources().getColor(R.color.progressbar_bg_center),
                context.getResources().getColor(R.color.progressbar_bg_begin)}));

        if (isInEditMode()) {
            // Gives the layout editor a visible partial fill.
            progress = 40;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Integer math multiplies before dividing, so a 250 px bar at progress 40 fills 100 px,
        // and a result of zero skips drawing.
        int activeSize = getWidth() * progress / 100;

        if (activeSize > 0) {
            canvas.drawRect(0f, 0f, activeSize, getHeight(), this.paint);
        }
    }
}
