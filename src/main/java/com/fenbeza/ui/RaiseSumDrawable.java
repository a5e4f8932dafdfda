/*
 * Draws an amount field. A frame in the background color fills the padding around a white inner
 * rectangle, a border drawable appears just outside that rectangle while highlighted, and a
 * TextDrawable shows the text inside it. setBounds and setText both refit the text: it uses the
 * normal size when it fits, and otherwise the small size, right-aligned with a right padding. This
 * object is the callback for the three child drawables, so their invalidations redraw the whole
 * field, while their scheduling requests are dropped.
 */
package com.fenbeza.ui;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;

import com.fenbeza.platform.R;

public final class RaiseSumDrawable extends AbstractDrawable implements Drawable.Callback {
    /**
     * When true, setAmount formats through ChipFormatter instead of its own two-decimal
     * formatting.
     */
    public boolean useFormatter;
    private int activeTextColor;
    private ShapeDrawable background = new ShapeDrawable(new RectShape());
    private Drawable borderDrawable;
    private int borderDistance;
    private Paint bgPaint = new Paint();
    private boolean highlighted;
    private int horizontalPadding;
    private int inactiveTextColor;
    private int normalTextSize;
    public String text = "";
    private boolean smallText;
    private int smallTextSize;
    private TextDrawable textDrawable;
    private int textRightPadding;
    private int verticalPadding;
    
    public RaiseSumDrawable(Resources res) {
        this.activeTextColor = res.getColor(R.color.raise_sum_active_text);
        this.inactiveTextColor = res.getColor(R.color.raise_sum_inactive_text);
        this.bgPaint.setColor(res.getColor(R.color.raise_zebra_bg));
        this.horizontalPadding = res.getDimensionPixelSize(R.dimen.raise_sum_horizontal_padding);
        this.verticalPadding = res.getDimensionPixelSize(R.dimen.raise_sum_vertical_padding);
        this.textRightPadding = res.getDimensionPixelOffset(R.dimen.raise_sum_text_right_padding);
        this.borderDistance = res.getDimensionPixelSize(R.dimen.raise_sum_border_distance);
        this.borderDrawable = res.getDrawable(R.drawable.border_blue);
        this.background.getPaint().setColor(res.getColor(R.color.white));
        this.smallTextSize = res.getDimensionPixelSize(R.dimen.raise_sum_text_size_small);
        this.normalTextSize = res.getDimensionPixelSize(R.dimen.raise_sum_text_size_normal);
        TextDrawable textDrawable = new TextDrawable();
        textDrawable.setTextColor(this.activeTextColor);
        textDrawable.setAlign(Paint.Align.CENTER);
        textDrawable.setFakeBold();
        textDrawable.setTextSize((float) this.normalTextSize);
        this.textDrawable = textDrawable;
        // Child invalidations arrive in invalidateDrawable below and redraw this drawable.
        this.borderDrawable.setCallback(this);
        this.background.setCallback(this);
        this.textDrawable.setCallback(this);
    }

    public final void setHighlighted(boolean value) {
        this.highlighted = value;
        invalidateSelf();
    }

    @Override
    public final void draw(Canvas canvas) {
        if (isVisible()) {
            Rect bounds = getBounds();
            // Four strips (top, left, right and bottom) cover only the padding and leave the inner
            // area for the children; the side strips fit between the top and bottom strips.
            canvas.drawRect((float) bounds.left, (float) bounds.top, (float) bounds.right, (float) (this.verticalPadding + bounds.top), this.bgPaint);
            canvas.drawRect((float) bounds.left, (float) (bounds.top + this.verticalPadding), (float) (this.horizontalPadding + bounds.left), (float) (bounds.bottom - this.verticalPadding), this.bgPaint);
            canvas.drawRect((float) (bounds.right - this.horizontalPadding), (float) (bounds.top + this.verticalPadding), (float) bounds.right, (float) (bounds.bottom - this.verticalPadding), this.bgPaint);
            canvas.drawRect((float) bounds.left, (float) (bounds.bottom - this.verticalPadding), (float) bounds.right, (float) bounds.bottom, this.bgPaint);
            if (this.highlighted) {
                // The border is drawn before the background, so the white rectangle covers its
                // inner part and only a ring borderDistance wide shows around it.
                this.borderDrawable.draw(canvas);
            }
            this.background.draw(canvas);
            this.textDrawable.draw(canvas);
        }
    }

    @Override
    public final void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // For example, bounds (0, 0, 200, 80) with horizontal padding 10, vertical padding 8 and
        // border distance 2 give a border at (8, 6, 192, 74) and a background at (10, 8, 190, 72).
        int borderLeft = (this.horizontalPadding + left) - this.borderDistance;
        int borderTop = (this.verticalPadding + top) - this.borderDistance;
        int borderRight = (right - this.horizontalPadding) + this.borderDistance;
        int borderBottom = (this.borderDistance + bottom) - this.verticalPadding;
        this.borderDrawable.setBounds(borderLeft, borderTop, borderRight, borderBottom);
        this.background.setBounds(this.horizontalPadding + left, this.verticalPadding + top, right - this.horizontalPadding, bottom - this.verticalPadding);
        // The text starts on the background bounds; fitTextSize and layoutText may then narrow
        // them.
        this.textDrawable.setBounds(this.background.getBounds());
        // fitTextSize must come before layoutText, because layoutText reads the smallText flag
        // that fitTextSize sets.
        fitTextSize();
        layoutText();
    }

    public final void setText(String text) {
        this.text = text;
        this.textDrawable.setText(text);
        fitTextSize();
        layoutText();
        invalidateSelf();
    }

    public final void setAmount(long value) {
        String formatted;
        if (this.useFormatter) {
            formatted = ChipFormatter.formatAmountWithSymbol(value, false);
        } else {
            // The value is in hundredths: 1234 gives "12.34", 1205 gets a leading zero and gives
            // "12.05", and 1200 gives "12.00".
            int remainder = (int) (value % 100);
            long units = value / 100;
            StringBuilder builder = new StringBuilder();
            builder.append(units);
            if (remainder != 0) {
                builder.append('.');
                if (remainder < 10) {
                    builder.append('0');
                }
                builder.append(remainder);
            } else {
                builder.append(".00");
            }
            formatted = builder.toString();
        }
        this.text = formatted;
        setText(formatted);
    }

    public final void setTextActive(boolean isActive) {
        TextDrawable drawable = this.textDrawable;
        // Only the color changes here; the size and alignment stay as fitTextSize and layoutText
        // left them.
        drawable.setTextColor(isActive ? this.activeTextColor : this.inactiveTextColor);
    }

    // Switches to the small text size when the text does not fit at the normal size.
    private void fitTextSize() {
        // Resetting to the normal size and the full background bounds first means a field that was
        // in small mode is measured again from scratch, and the right-padding trim from layoutText
        // is undone.
        this.textDrawable.setTextSize((float) this.normalTextSize);
        this.textDrawable.setBounds(this.background.getBounds());
        this.smallText = false;
        TextDrawable drawable = this.textDrawable;
        float[] widths = new float[drawable.text.length()];
        // The TextDrawable's text and paint are read directly, and the widths of each glyph at the
        // normal size are summed.
        drawable.textPaint.getTextWidths(drawable.text, widths);
        float totalWidth = 0.0f;
        for (float width : widths) {
            totalWidth += width;
        }
        // The truncated sum must be strictly less than the width: 180.4 px of text in a 180 px
        // field becomes 180 and switches to the small size. Empty text sums to 0 and keeps the
        // normal size for any positive width.
        if (!((int) totalWidth < drawable.getBounds().width())) {
            this.textDrawable.setTextSize((float) this.smallTextSize);
            this.smallText = true;
        }
    }

    private void layoutText() {
        if (this.smallText) {
            Rect bounds = this.background.getBounds();
            // Right-aligned small text ends textRightPadding before the right edge of the
            // background.
            this.textDrawable.setBounds(bounds.left, bounds.top, bounds.right - this.textRightPadding, bounds.bottom);
            this.textDrawable.setAlign(Paint.Align.RIGHT);
            return;
        }
        // At normal size the text is centered over the full background bounds that fitTextSize
        // restored.
        this.textDrawable.setAlign(Paint.Align.CENTER);
    }

    @Override
    public final void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public final void scheduleDrawable(Drawable who, Runnable what, long when) {
    }

    @Override
    public final void unscheduleDrawable(Drawable who, Runnable what) {
    }
}
