/*
 * Draws a bet as a short stack of chip images cut from a strip of seven equal frames, with an
 * optional text label and a shadow under it. applyStyle must run first, because it creates the
 * drawables and the bitmap that measuring, layout and setValue use. setBetInfo fills the chip
 * denominations, which live in static arrays shared by every instance, so one call changes the
 * denominations of all chip views. setValue splits the amount into chips and redraws them into the
 * bitmap, which onDraw then copies.
 */
package com.fenbeza.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.fenbeza.platform.R;
import com.fenbeza.ui.GameType;
import com.fenbeza.ui.ChipFormatter;
import com.fenbeza.ui.PotChipsMetrics;
import com.fenbeza.ui.TextDrawable;
import com.fenbeza.ui.ViewProperties;

public class ChipsView extends View {
    /**
     * The amount each chip frame 0 to 5 stands for; setBetInfo fills it from the table stakes.
     */
    private static final long[] CHIP_COUNTS;
    /**
     * Multipliers of the small stake for frames 2 to 5; the first two entries are never read,
     * since frames 0 and 1 come from the stakes directly.
     */
    private static final int[] CHIP_VALUES;
    private Bitmap bitmap;
    public int chipWidth;
    private Drawable chipDrawable;
    /**
     * Frame index of each chip in the stack, largest chip first; -1 marks an empty slot.
     */
    private final int[] chipIndexes;
    private int chipHeight;
    public boolean alignLeft;
    public long value;
    private TextDrawable labelDrawable;
    private boolean showLabel;
    private String prefix;
    private Drawable shadowDrawable;

    public ChipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.chipIndexes = new int[]{-1, -1, -1, -1, -1};
        this.alignLeft = true;
        this.prefix = "";
        this.showLabel = true;
        TypedArray _a = context.getResources().obtainAttributes(attrs, R.styleable.ChipsView);
        assert _a != null;
        this.alignLeft = _a.getBoolean(0, true);
        this.showLabel = _a.getBoolean(1, true);
        _a.recycle();
    }

    public final void applyStyle(PotChipsMetrics metrics) {
        this.chipDrawable = getResources().getDrawable(metrics.chipsRes);
        // The strip holds seven frames side by side: six chip frames and, at index 6, the base
        // drawn under every stack.
        this.chipWidth = this.chipDrawable.getIntrinsicWidth() / 7;
        this.chipHeight = this.chipDrawable.getIntrinsicHeight();
        // The 20 extra pixels of height leave room for the stack, which rises 4 pixels per chip
        // above the base.
        this.bitmap = Bitmap.createBitmap(this.chipWidth, this.chipHeight + 20, Bitmap.Config.ARGB_8888);
        this.chipDrawable.setBounds(0, 0, this.chipDrawable.getIntrinsicWidth(), this.chipDrawable.getIntrinsicHeight());
        this.shadowDrawable = getResources().getDrawable(metrics.placeRes);
        this.shadowDrawable.mutate();
        this.labelDrawable = new TextDrawable();
        this.labelDrawable.setAlign(this.alignLeft ? Paint.Align.LEFT : Paint.Align.RIGHT);
        this.labelDrawable.setTextSize((float) metrics.textSize);
        this.labelDrawable.setCallback(this);
        if (isInEditMode()) {
            this.prefix = "$";
            // With a small stake of 10 this gives 10, 20, 250, 1000, 5000 and 10000, and the
            // setValue(500) below then shows two 250 chips.
            CHIP_COUNTS[0] = 10;
            CHIP_COUNTS[1] = 20;
            for (int i = 2; i < CHIP_COUNTS.length; i++) {
                CHIP_COUNTS[i] = CHIP_COUNTS[0] * ((long) CHIP_VALUES[i]);
            }
            setValue(500);
        }
    }

    public final void reset() {
        ViewProperties.setTranslationX(this, 0.0f);
        ViewProperties.setTranslationY(this, 0.0f);
        setValue(0);
        setShowLabel(true);
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return who == this.labelDrawable || super.verifyDrawable(who);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is 1.3 times the shadow width in integer arithmetic, so a 50 pixel shadow gives
        // 65; the height is the chip bitmap's.
        setMeasuredDimension((this.shadowDrawable.getIntrinsicWidth() * 13) / 10, this.bitmap.getHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int i;
        Drawable drawable = this.shadowDrawable;
        // The shadow sits on the bottom edge, against the left or right side to match the chip
        // alignment.
        int left = this.alignLeft ? 0 : getWidth() - this.shadowDrawable.getIntrinsicWidth();
        int top = getHeight() - this.shadowDrawable.getIntrinsicHeight();
        int right = this.alignLeft ? this.shadowDrawable.getIntrinsicWidth() : getWidth();
        drawable.setBounds(left, top, right, getHeight());

        Drawable drawable2 = this.labelDrawable;
        // Left-aligned labels start just right of the chip column; right-aligned ones are placed
        // by resource offsets.
        int left2 = this.alignLeft ? this.bitmap.getWidth() : getResources().getInteger(R.integer.chips_text_left_offset);
        int top2 = ((getHeight() - this.labelDrawable.getIntrinsicHeight()) + getResources().getInteger(R.integer.chips_text_top_offset));
        if (this.alignLeft) {
            i = getWidth();
        } else {
            i = getWidth() - this.bitmap.getWidth();
            i += getResources().getInteger(R.integer.chips_text_left_offset);
        }
        drawable2.setBounds(left2, top2, i, getHeight() + getResources().getInteger(R.integer.chips_text_top_offset));
    }

    /** The same as reset. */
    public final void clear() {
        reset();
    }

    /** The same as setBetInfo. */
    public final void setGameSettings(GameType info) {
        setBetInfo(info);
    }

    /** The same as setValue. */
    public final void setAmount(long bet) {
        setValue(bet);
    }

    public final void setBetInfo(GameType info) {
        this.prefix = info.prefix;
        CHIP_COUNTS[0] = info.stakes.small;
        // A small stake of 10 with a big stake of 20 gives 10 and 20; a small stake of 10 with a
        // big stake of 25 gives 10 and their greatest common divisor, 5.
        if (info.stakes.big == 2 * info.stakes.small) {
            CHIP_COUNTS[1] = info.stakes.big;
        } else {
            CHIP_COUNTS[1] = gcd(info.stakes.small, info.stakes.big);
        }
        for (int i = 2; i < CHIP_COUNTS.length; i++) {
            CHIP_COUNTS[i] = CHIP_COUNTS[0] * ((long) CHIP_VALUES[i]);
        }
    }

    /**
     * Binary greatest common divisor: it halves even operands and subtracts the smaller odd one
     * from the larger. For 10 and 25, a halves to 5, b drops to 20, then halves to 10 and then 5,
     * and a == b returns 5.
     */
    private static long gcd(long a, long b) {
        while (a != 0) {
            if (b == 0) {
                return a;
            }
            if (a == b) {
                return a;
            }
            if (a == 1 || b == 1) {
                return 1;
            }
            if ((a & 1) != 0) {
                if ((b & 1) == 0) {
                    b >>= 1;
                } else if (b > a) {
                    b -= a;
                } else {
                    a -= b;
                }
            } else if ((b & 1) == 0) {
                return 2 * gcd(a >> 1, b >> 1);
            } else {
                a >>= 1;
            }
        }
        return b;
    }

    /**
     * Only redraws; setValue refreshes the label text itself, and only while the label is shown.
     */
    public final void setShowLabel(boolean _showLabel) {
        this.showLabel = _showLabel;
        invalidate();
    }

    public final void setValue(long bet) {
        if (this.value != bet) {
            this.value = bet;
            if (this.showLabel) {
                if (this.value == 0) {
                    this.labelDrawable.setText("");
                } else {
                    this.labelDrawable.setText(this.prefix + ChipFormatter.formatAmountCompact(this.value));
                }
            }
            int i;
            for (i = 0; i < this.chipIndexes.length; i++) {
                this.chipIndexes[i] = -1;
            }
            // Greedily split the bet into up to five chips, largest denomination first.
            boolean changed = true;
            int index = 0;
            // Stops after five chips, or once no denomination fits what is left. With counts 10,
            // 20, 250, 1000, 5000 and 10000, a bet of 1290 yields frames 5, 2, 1 and 1 and leaves
            // 0.
            while (index < this.chipIndexes.length && changed) {
                changed = false;
                int chipValue = CHIP_COUNTS.length - 1;
                while (chipValue >= 0) {
                    if (bet >= CHIP_COUNTS[chipValue]) {
                        bet -= CHIP_COUNTS[chipValue];
                        this.chipIndexes[index] = chipValue;
                        changed = true;
                        break;
                    }
                    chipValue--;
                }
                // A bet smaller than every denomination still shows one chip of frame 0.
                if (!changed && index == 0) {
                    this.chipIndexes[index] = 0;
                }
                index++;
            }
            drawChips();
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A zero or negative value draws nothing, not even the shadow.
        if (this.value > 0) {
            if (this.showLabel) {
                this.shadowDrawable.draw(canvas);
            }
            if (this.alignLeft) {
                canvas.drawBitmap(this.bitmap, 0.0f, 0.0f, null);
            } else {
                canvas.drawBitmap(this.bitmap, (float) (getWidth() - this.bitmap.getWidth()), 0.0f, null);
            }
            if (this.showLabel) {
                this.labelDrawable.draw(canvas);
            }
        }
    }

    private void drawChips() {
        this.bitmap.eraseColor(0);
        Canvas canvas = new Canvas(this.bitmap);
        int y = this.bitmap.getHeight() - this.chipHeight;
        // Shifting left by six frame widths places frame 6 in the bitmap's one-chip window, and
        // translating back restores the origin.
        canvas.translate((float) (this.chipWidth * -6), (float) y);
        this.chipDrawable.draw(canvas);
        canvas.translate((float) (this.chipWidth * 6), (float) (-y));
        // Walks from the last slot to the first, so the largest chip is drawn last and sits on
        // top, each chip 4 pixels higher than the one before.
        for (int i = this.chipIndexes.length - 1; i >= 0; i--) {
            if (this.chipIndexes[i] != -1) {
                canvas.translate((float) (this.chipWidth * (-this.chipIndexes[i])), (float) y);
                this.chipDrawable.draw(canvas);
                canvas.translate((float) (this.chipWidth * this.chipIndexes[i]), (float) (-y));
                y -= 4;
            }
        }
    }

    public final String getPrefix() {
        return this.prefix;
    }

    static {
        CHIP_COUNTS = new long[]{0, 0, 0, 0, 0, 0};
        CHIP_VALUES = new int[]{1, 5, 25, 100, 500, 1000};
    }
}
