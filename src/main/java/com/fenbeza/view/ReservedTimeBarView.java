/*
 * Shows a countdown bar that splits its width at the fraction of time left. The left part is
 * painted in a progress color and the right part in a shadow color. startCountdown stores the
 * deadline and the total duration and posts the updater. updateProgress turns the current time
 * into that fraction, rebuilds both rectangles and reports whether time remains. Pending updater
 * callbacks are removed when the view leaves its window.
 */
package com.fenbeza.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.fenbeza.platform.FenbeZa;
import com.fenbeza.platform.R;
import com.fenbeza.ui.ReservedTimeBarUpdater;
import android.support.v4.content.ContextCompat;

public class ReservedTimeBarView extends View {
    private long endTime;
    private long duration;
    private float progress = 0.0f;
    private final Runnable updater = new ReservedTimeBarUpdater(this);

    private Paint progressPaint;
    private Paint shadowPaint;

    private Rect leftRect;
    private Rect rightRect;

    public ReservedTimeBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.progressPaint = new Paint();
        progressPaint.setColor(ContextCompat.getColor(context, R.color.colSecText50Shadow));

        this.shadowPaint = new Paint();
        shadowPaint.setColor(ContextCompat.getColor(context, R.color.colShadow));

        this.leftRect = new Rect();
        this.rightRect = new Rect();
    }

    public ReservedTimeBarView(Context context) {
        this(context, null);
    }

    public ReservedTimeBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public final void startCountdown(long endTime) {
        if (!FenbeZa.DEBUG) {
            this.endTime = endTime;
            // Duration is measured from now, so the fraction starts near 1 and falls toward 0; a
            // deadline already past gives a non-positive duration.
            this.duration = endTime - System.currentTimeMillis();

            post(updater);
        }
    }

    /**
     * The rectangles use the current size, so a call before layout yields empty rectangles.
     */
    private void setProgress(float progress) {
        this.progress = progress;

        int height = getHeight();
        int width = getWidth();
        int middle = (int) (width * this.progress);

        this.leftRect.set(0, 0, middle, height);
        this.rightRect.set(middle, 0, width, height);

        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        // A fraction outside 0 to 1 draws nothing; 0 draws only the shadow part and 1 only the
        // progress part.
        if (!(progress < 0.0f) && !(progress > 1.0f)) {
            if (progress != 0.0f) {
                canvas.drawRect(leftRect, progressPaint);
            }

            if (progress != 1.0f) {
                canvas.drawRect(rightRect, shadowPaint);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        removeCallbacks(updater);
    }

    public static boolean updateProgress(ReservedTimeBarView reservedTimeBarView) {
        long currentTicks = System.currentTimeMillis();
        long ticksToEndTime = reservedTimeBarView.endTime - currentTicks;
        boolean result = false;

        // A passed deadline or a non-positive duration sets the fraction to 0 and returns false.
        if (ticksToEndTime < 0 || reservedTimeBarView.duration <= 0) {
            reservedTimeBarView.setProgress(0);

        } else {
            // With 2500 ms left of 10000, progress is 0.25 and the boundary sits a quarter of the
            // way across.
            reservedTimeBarView.setProgress((ticksToEndTime * 1f) / reservedTimeBarView.duration);
            result = true;
        }

        return result;
    }

}
