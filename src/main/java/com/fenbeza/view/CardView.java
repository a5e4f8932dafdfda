/*
 * Shows one card, drawn once into an offscreen bitmap by a CardDrawer and then copied on every
 * draw. setCardId must run before measuring or setting a card, because it supplies the drawer
 * whose background size sets both the view size and the bitmap size.
 */
package com.fenbeza.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;

import com.fenbeza.ui.CardDrawer;
import com.fenbeza.ui.Cards;
import com.fenbeza.ui.ScreenHost2;

import java.util.Random;

public class CardView extends View {
    private Bitmap buffer;
    public byte card;
    private boolean highlighted;
    private final Paint paint;
    private CardDrawer cardDrawable;

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 54 lies outside the 0 to 53 range that onDraw accepts, so nothing is shown until setCard
        // stores a card in range.
        this.card = (byte) 54;
        // Flags 3 turn on anti-aliasing and bitmap filtering.
        this.paint = new Paint(3);
    }

    public final void setCardId(int id) {
        if (isInEditMode()) {
            this.cardDrawable = new CardDrawer(getContext(), id, (byte) 0);
        } else {
            // Outside the layout editor the context must be a ScreenHost2, or this cast throws.
            this.cardDrawable = ((ScreenHost2) getContext()).getScreenItem(id);
        }
        this.buffer = Bitmap.createBitmap(this.cardDrawable.background.getIntrinsicWidth(), this.cardDrawable.background.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        if (isInEditMode()) {
            this.card = (byte) new Random().nextInt(52);
            this.cardDrawable.drawCard(new Canvas(this.buffer), this.card, false);
        }
    }

    public final void setCard(byte value) {
        // Also redraws when the same card is set while highlighted, so setCard always leaves the
        // card unhighlighted.
        if (this.card != value || this.highlighted) {
            this.card = (byte) value;
            this.highlighted = false;
            if (Cards.isKnown(this.card)) {
                this.cardDrawable.drawCard(new Canvas(this.buffer), this.card, false);
            } else {
                new Canvas(this.buffer).drawColor(0, PorterDuff.Mode.CLEAR);
            }
            invalidate();
        }
    }

    public final byte getCard() {
        return this.card;
    }

    public final void setHighlighted(boolean z) {
        if (this.highlighted != z) {
            this.highlighted = z;
            if (Cards.isKnown(this.card)) {
                this.cardDrawable.drawCard(new Canvas(this.buffer), this.card, z);
            }
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(this.cardDrawable.background.getIntrinsicWidth(), this.cardDrawable.background.getIntrinsicHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getVisibility() == VISIBLE && this.card >= (byte) 0 && this.card < (byte) 54) {
            canvas.drawBitmap(this.buffer, 0.0f, 0.0f, this.paint);
        }
    }

    @Override
    protected boolean onSetAlpha(int alpha) {
        // The alpha is applied through the paint that onDraw uses; returning true tells the
        // framework the view handled the alpha itself.
        this.paint.setAlpha(alpha);
        if (this.card != (byte) 54) {
            invalidate();
        }
        return true;
    }

}
