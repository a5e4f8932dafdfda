/*
 * Counts down to an end time as "m:ss" text, with each tick handled by a runnable that is posted
 * to the view and removed when the view is detached. updateText sets the text and tells tick
 * listeners how many seconds are left, and it returns false once the time is up, clearing the
 * text. Each listener is stored with a threshold of 8 and is notified when the seconds part is at
 * or below that threshold.
 */
package com.fenbeza.view.table;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.fenbeza.ui.BreakTimerTick;
import com.fenbeza.ui.IntPairCallback;
import com.fenbeza.ui.OptionalChain;
import com.fenbeza.ui.SimpleCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

public class BreakTimerView extends TextView {

    private long endTimeMillis;
    private SimpleCallback callback;

    /**
     * Maps each listener to its threshold in seconds; the map is created on the first
     * addTickListener call.
     */
    private HashMap<IntPairCallback, Integer> tickListeners;
    private final Runnable tickRunnable = new BreakTimerTick(this);

    public static boolean updateText(BreakTimerView item) {
        boolean moreTime = true;
        final long timeLeft = item.endTimeMillis - System.currentTimeMillis();

        // For 125400 ms left: 125 seconds is 2 minutes and 5 seconds, so the text is "2:05", and a
        // listener with threshold 8 is notified because 8 >= 5. Only the seconds within the
        // current minute are compared.
        if (timeLeft > 0) {
            int seconds = (int) (timeLeft / 1000L);
            int minutes = seconds / 60;
            seconds -= minutes * 60;

            if (item.tickListeners != null) {
                final int finalSecond = seconds;
                OptionalChain.of(item.tickListeners.entrySet())
                        .filter((Predicate<Map.Entry<IntPairCallback, Integer>>) value -> value.getValue() >= finalSecond)
                        .forEach(value -> value.getKey().onIndexChanged(value.getValue(), finalSecond));
            }

            item.setText(String.format("%d:%02d", minutes, seconds));
        } else {
            item.setText("");
            moreTime = false;
        }
        return moreTime;
    }

    public static SimpleCallback getCallback(BreakTimerView item) {
        return item.callback;
    }

    public BreakTimerView(final Context context) {
        super(context);
    }

    public BreakTimerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public BreakTimerView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops any pending tick so that nothing runs on a detached view.
        removeCallbacks(tickRunnable);
    }

    public final void setEndTime(final long endTimeMillis) {
        this.endTimeMillis = endTimeMillis;
        // Each call posts the tick runnable again.
        post(tickRunnable);
    }

    public final void clearEndTime() {
        // A negative end time makes the next updateText clear the text and return false.
        endTimeMillis = -1L;
    }

    public final void setCallback(SimpleCallback callback) {
        this.callback = callback;
    }

    public final void addTickListener(IntPairCallback listener) {
        if (tickListeners == null)
            tickListeners = new HashMap<>();

        // threshold in seconds from which the listener is notified
        tickListeners.put(listener, 8);
    }

    public final int getSecondsLeftFor(IntPairCallback listener) {
        final long timeLeft = endTimeMillis - System.currentTimeMillis();
        if (timeLeft > 0) {
            int seconds = (int) (timeLeft / 1000L);
            int minutes = seconds / 60;
            seconds -= minutes * 60;

            // Gives threshold minus seconds left, for example 8 − 5 = 3, and −1 once time is up.
            // It reads the map without a null check.
            return tickListeners.get(listener) - seconds;
        }
        return -1;
    }
}
