/*
 * Shows a turn timer as a drawable whose visible width shrinks as a deadline nears. start records
 * a duration and an absolute end time in milliseconds and posts the ticker Runnable. onDraw clips
 * the drawable to the share of time still left. An end time of -1 draws the full drawable with no
 * countdown, and an end time already past draws nothing.
 */
package com.fenbeza.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.fenbeza.platform.FenbeZa;
import com.fenbeza.ui.PlayerTimerUpdater;

public class PlayerTimerView extends View {
    public long endTime;
    public long duration;
    public Drawable drawable;

    public final Runnable ticker;

    // Read by the ticker to decide whether to keep redrawing
    public static long getEndTime(PlayerTimerView view) {
        return view.endTime;
    }

    public PlayerTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.ticker = new PlayerTimerUpdater(this);
    }

    public final void start(int seconds) {
        // With the debug flag set, every call is ignored and the view keeps its previous state.
        if (!FenbeZa.DEBUG) {
            if (seconds > 0) {
                this.duration = seconds * 1000;
                this.endTime = System.currentTimeMillis() + this.duration;

                // Removing before posting leaves a single pending ticker when start is called
                // again mid-countdown.
                removeCallbacks(this.ticker);

                post(this.ticker);

            } else {
                removeCallbacks(this.ticker);

                // The non-positive value itself becomes endTime, so -1 selects the full-drawable
                // branch in onDraw, while 0 or any other value below the current time draws
                // nothing.
                this.endTime = seconds;
                invalidate();
            }
        }
    }

    /** The same as start: seconds left on the turn, or -1 and 0 as start describes. */
    public final void setTime(int seconds) {
        start(seconds);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(this.drawable.getIntrinsicWidth(), this.drawable.getIntrinsicHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.drawable.setBounds(0, 0, w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getVisibility() == VISIBLE) {
            long currentTicks = System.currentTimeMillis();
            if (currentTicks < this.endTime) {
                // The width scales with the time left: 15000 ms left of 30000 on a 200 px view
                // gives a clip of 100 px.
                int clipRight = (int) ((((this.endTime - currentTicks) * getWidth()) / this.duration));

                canvas.save(Canvas.CLIP_SAVE_FLAG);
                canvas.clipRect(0, 0, clipRight, getBottom());

                this.drawable.draw(canvas);

                canvas.restore();

            } else if (endTime == -1) {
                this.drawable.draw(canvas);
            }

            // In the layout editor the drawable is drawn whatever the timer state, so the preview
            // shows it.
            if (isInEditMode()) {
                this.drawable.draw(canvas);
            }
        }
    }
}
