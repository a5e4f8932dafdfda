/*
 * Draws a countdown badge: a background image rotated by the current angle around the center of
 * the bounds, with the whole seconds left drawn centered on top. setEndTime sets the target time
 * and makes the drawable visible. Each draw before that time schedules a CountdownTicker2 10 ms
 * later, which recomputes the angle and text and invalidates, so draw and ticker keep each other
 * running until the end time passes.
 */
package com.fenbeza.ui;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextPaint;

import com.fenbeza.platform.R;

public final class CountdownDrawable2 extends AbstractDrawable {
    private Drawable background;
    private int baseline;
    long endTime;
    String text = "";
    float rotation;
    private final TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final int verticalInset;

    public CountdownDrawable2(Resources res) {
        this.verticalInset = res.getDimensionPixelSize(R.dimen.tour_header_button_insetV);
        this.textPaint.setColor(-1);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setTypeface(Typeface.SANS_SERIF);
        this.textPaint.setTextSize((float) res.getDimensionPixelSize(R.dimen.raise_timer_text_size));
        // This is half of ascent plus descent, and ascent is negative: with ascent -30 and descent
        // 8 it is -11, and draw subtracts it so the baseline sits 11 px below center and the
        // glyphs appear vertically centered.
        this.baseline = (int) ((this.textPaint.descent() + this.textPaint.ascent()) / 2.0f);
        this.background = res.getDrawable(R.drawable.im_raise_timer_bg_normal);
    }

    public final void setEndTime(long endTime) {
        this.endTime = endTime;
        // Integer division truncates, so 4500 ms left shows "4".
        this.text = String.valueOf((endTime - System.currentTimeMillis()) / 1000);
        setVisible(true, true);
        invalidateSelf();
    }

    @Override
    public final void draw(Canvas canvas) {
        if (isVisible()) {
            canvas.save(1);
            Rect bounds = getBounds();
            // The background bounds are centered on the origin, so this translation makes the
            // rotation pivot on the drawable's center.
            canvas.translate((float) bounds.centerX(), (float) bounds.centerY());
            canvas.rotate(this.rotation);
            this.background.draw(canvas);
            canvas.restore();
            // The text is drawn after restore, so it stays upright while the background rotates.
            canvas.drawText(this.text, (float) bounds.centerX(), (float) (bounds.centerY() - this.baseline), this.textPaint);
            if (System.currentTimeMillis() < this.endTime) {
                // Once the end time has passed no ticker is posted, and the last text stays on
                // screen.
                scheduleSelf(new CountdownTicker2(this), SystemClock.uptimeMillis() + 10);
            }
        }
    }

    @Override
    protected final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        int width = bounds.width();
        int height = bounds.height();
        // For example, 100 x 60 bounds give (-50, -30, 50, 30), which matches the canvas that draw
        // translates to the center.
        this.background.setBounds(-width / 2, -height / 2, width / 2, height / 2);
    }
}
