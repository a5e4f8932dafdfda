/*
 * Draws the raise bar's keypad as a five-row, three-column grid of coloured squares with centred
 * labels, and maps touch points back to key codes. The layout lives in getKeyBounds, which
 * buttonAt and draw both use, so hits and drawing agree. Disabled keys and the pressed key change
 * only colours. The DrawableAnimationTarget supplies the alpha and the horizontal slide while the
 * keypad animates in or out.
 */
package com.fenbeza.view.table.raise;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;

import com.fenbeza.platform.R;

/**
 * The raise bar's keypad: a row of amount keys (-5 all-in, -4 pot, -3 half pot) above a
 * separator, then the digits and a row of point (-1), 0 and delete (-2). buttonAt gives -6 for a
 * point on no key or on a disabled key. The raise bar sets buttonSize at layout; the margins and
 * paddings are fixed here.
 */
final class KeypadDrawable extends Drawable {
    /**
     * Also marks that no key is pressed, so a disabled key and an empty spot behave alike.
     */
    private static final int NO_KEY = -6;
    /**
     * Rows are drawn from the top in this order. Only row 0 sits above the separator, so every
     * later row is pushed down by separatorHeight.
     */
    private static final int[][] KEYS = {
            {-5, -4, -3},
            {7, 8, 9},
            {4, 5, 6},
            {1, 2, 3},
            {-1, 0, -2},
    };

    final DrawableAnimationTarget animationListener = new DrawableAnimationTarget(this);
    /**
     * Stays zero until set, which makes every key an empty rect: no key is drawn at any size and
     * buttonAt finds none.
     */
    int buttonSize;
    final int buttonMargin;
    final int separatorHeight;
    final int verticalPadding;
    final int horizontalPadding;

    /**
     * A key that was never set reads as false here, so every key starts enabled.
     */
    private final SparseBooleanArray disabled = new SparseBooleanArray();
    private final String allInText;
    private final String potText;
    private final String halfPotText;
    private final Paint keyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int keyColor;
    private final int pressedColor;
    private final int disabledColor;
    private final int textColor;
    private final int disabledTextColor;
    private final Rect keyBounds = new Rect();
    private int pressedKey = NO_KEY;

    KeypadDrawable(Resources res) {
        // Fixed spacings in dp become pixels: at density 2, each 4 becomes 8 and the separator 12.
        float density = res.getDisplayMetrics().density;
        buttonMargin = Math.round(4 * density);
        separatorHeight = Math.round(6 * density);
        verticalPadding = Math.round(4 * density);
        horizontalPadding = Math.round(4 * density);
        allInText = res.getString(R.string.table_raise_allin);
        potText = res.getString(R.string.table_raise_pot);
        halfPotText = res.getString(R.string.table_raise_half);
        keyColor = res.getColor(R.color.blue);
        pressedColor = res.getColor(R.color.blue_pressed);
        disabledColor = res.getColor(R.color.raise_zebra_inactive);
        textColor = res.getColor(R.color.white);
        disabledTextColor = res.getColor(R.color.raise_sum_inactive_text);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(res.getDimensionPixelSize(R.dimen.raise_text_size));
    }

    final void setButtonEnabled(int key, boolean enabled) {
        disabled.put(key, !enabled);
        invalidateSelf();
    }

    /**
     * The key under the point, or -6.
     */
    final int buttonAt(int x, int y) {
        // Scans the keys in row order and returns the first whose rect holds the point, or -6 if
        // that key is disabled.
        for (int row = 0; row < KEYS.length; row++) {
            for (int col = 0; col < 3; col++) {
                int key = KEYS[row][col];
                if (getKeyBounds(row, col).contains(x, y)) {
                    return disabled.get(key) ? NO_KEY : key;
                }
            }
        }
        return NO_KEY;
    }

    /**
     * A key shows pressed from the touch down on it until the finger is lifted or leaves it.
     */
    final void onTouch(MotionEvent event) {
        int key = buttonAt((int) event.getX(), (int) event.getY());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressedKey = key;
                break;
            case MotionEvent.ACTION_MOVE:
                // Sliding off the pressed key clears it for the rest of the gesture. Back on the
                // key, key still differs from -6, so the press stays cleared.
                if (key != pressedKey) {
                    pressedKey = NO_KEY;
                }
                break;
            // Up, cancel and every other action end the press.
            default:
                pressedKey = NO_KEY;
                break;
        }
        invalidateSelf();
    }

    /**
     * Returns the one shared keyBounds, which each call overwrites, so a caller must use it before
     * asking again. With buttonSize 40, margin 8, paddings 8 and separator 12, key 5 (row 2, col
     * 1) gets left = 8 + 1*48 = 56 and top = 8 + 2*48 + 12 = 116 from the bounds' corner, and
     * spans 40 px each way.
     */
    private Rect getKeyBounds(int row, int col) {
        Rect bounds = getBounds();
        int left = bounds.left + horizontalPadding + col * (buttonSize + buttonMargin);
        int top = bounds.top + verticalPadding + row * (buttonSize + buttonMargin) + (row > 0 ? separatorHeight : 0);
        keyBounds.set(left, top, left + buttonSize, top + buttonSize);
        return keyBounds;
    }

    private String labelOf(int key) {
        switch (key) {
            case -5:
                return allInText;
            case -4:
                return potText;
            case -3:
                return halfPotText;
            case -2:
                return "\u2190";
            case -1:
                return ".";
            default:
                return String.valueOf(key);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (!isVisible() && !animationListener.isRunning()) {
            return;
        }
        int alpha = animationListener.getAlpha();
        // Save and restore keep the slide offset from carrying over into what the canvas draws
        // next.
        canvas.save();
        canvas.translate(animationListener.getTranslateX(), 0);
        for (int row = 0; row < KEYS.length; row++) {
            for (int col = 0; col < 3; col++) {
                int key = KEYS[row][col];
                boolean off = disabled.get(key);
                Rect r = getKeyBounds(row, col);
                keyPaint.setColor(off ? disabledColor : key == pressedKey ? pressedColor : keyColor);
                // Alpha is set after the colour, because setColor replaces the paint's alpha with
                // the colour's own.
                keyPaint.setAlpha(alpha);
                canvas.drawRect(r, keyPaint);
                textPaint.setColor(off ? disabledTextColor : textColor);
                textPaint.setAlpha(alpha);
                // Shifts the baseline to centre the text on the key: with ascent -30 and descent
                // 8, it lies 11 px below the centre.
                float baseline = r.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2;
                canvas.drawText(labelOf(key), r.exactCenterX(), baseline, textPaint);
            }
        }
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        // Routes alpha to the animation target, so a plain setAlpha and a running fade write the
        // same value.
        animationListener.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        keyPaint.setColorFilter(colorFilter);
        textPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
