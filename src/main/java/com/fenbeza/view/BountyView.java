/*
 * View that shows an amount as prefixed compact text, drawn by a TextDrawable over a
 * TableShapeDrawable background. Callers must assign background, and may assign prefix and
 * leftInset, before the first layout. After that, setAmount turns the background on for a nonzero
 * amount and off for zero.
 */
package com.fenbeza.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.fenbeza.ui.ChipFormatter;
import com.fenbeza.ui.TableShapeDrawable;
import com.fenbeza.ui.TextDrawable;
import com.fenbeza.ui.ViewUtils2;
import android.support.v4.view.ViewCompat;

public final class BountyView extends View {
    private long amount;
    public TextDrawable textDrawable;
    public TableShapeDrawable background;
    public String prefix;
    public int leftInset;

    public BountyView(Context context) {
        this(context, null);
    }

    public BountyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BountyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.prefix = "";
        this.textDrawable = new TextDrawable();
        this.textDrawable.setCallback(this);
        if (Build.VERSION.SDK_INT >= 21) {
            setElevation(32.0f);
        }
    }

    @Override
    protected final boolean verifyDrawable(Drawable who) {
        // Lets invalidation requests from the text drawable, routed through setCallback, redraw
        // this view.
        return who == this.textDrawable || super.verifyDrawable(who);
    }

    @Override
    public final int getMinimumHeight() {
        return (int) this.textDrawable.textPaint.getTextSize();
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The preferred size is 40 wide and 1.25 times the text size high, so a text size of 20
        // gives a height of 25.
        setMeasuredDimension(ViewUtils2.measureDimension(widthMeasureSpec, 40), ViewUtils2.measureDimension(heightMeasureSpec, (int) (((float) getMinimumHeight()) * 1.25f)));
    }

    @Override
    protected final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // With orientation 3 the inset is cut from the left edge of the text bounds, otherwise
        // from the right.
        if (this.background.orientation == 3) {
            this.textDrawable.setBounds(this.leftInset, 0, w, h);
        } else {
            this.textDrawable.setBounds(0, 0, w - this.leftInset, h);
        }
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        this.textDrawable.draw(canvas);
    }

    private void setLabel(String label) {
        this.textDrawable.setText(label);
    }

    public final void setAmount(long value) {
        // Because amount starts at 0, a first call with 0 changes nothing; repeating the current
        // value is ignored too.
        if (this.amount != value) {
            this.amount = value;
            if (value == 0) {
                setLabel("");
                ViewCompat.setBackground(this, null);
                return;
            }
            if (getBackground() == null) {
                ViewCompat.setBackground(this, this.background);
            }
            setLabel(this.prefix + ChipFormatter.formatAmountCompact(value));
        }
    }
}
