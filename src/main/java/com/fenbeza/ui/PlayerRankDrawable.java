/*
 * Draws one rank icon cut from a shared sprite strip. PlayerRankState holds the strip and the icon
 * offsets and builds more instances. setIndex chooses the slice and rebuilds an inner
 * ScaledDrawable3 from the strip and a source Rect. Size queries, drawing and bounds changes are
 * all passed on to that inner drawable.
 */
package com.fenbeza.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class PlayerRankDrawable extends Drawable
{
    private final PlayerRankState state;

    public PlayerRankDrawable(Context context)
    {
        this(new PlayerRankState(context));
    }

    PlayerRankDrawable(PlayerRankState state)
    {
        this.state = state;
        // Index -1 leaves the source Rect all zero, and a new instance stays that way until
        // setIndex picks an icon.
        setIndex(-1);
    }

    @Override
    public final Drawable mutate()
    {
        PlayerRankDrawable clone = new PlayerRankDrawable(state);
        clone.setIndex(index);

        return super.mutate();
    }

    public final void setIndex(int index)
    {
        this.index = index;

        Rect src = new Rect();

        // For index i, the slice runs from offsets[i] to offsets[i+1] over the full height of the
        // strip, so the index must be at most offsets.length - 2. Example: with the normal
        // offsets, index 1 gives left 27 and right 51.
        if (index >= 0) {
            src.left = state.offsets[index];
            src.right = state.offsets[index + 1];
            src.bottom = state.drawable.getIntrinsicHeight();
        }

        // Each call builds a new inner drawable and gives it the current bounds at once, so it
        // draws in place without waiting for the next bounds change.
        spriteDrawable = new ScaledDrawable3(state.drawable, src);
        spriteDrawable.setBounds(getBounds());
    }

    @Override
    public final int getIntrinsicWidth()
    {
        return spriteDrawable.getIntrinsicWidth();
    }

    @Override
    public final int getIntrinsicHeight()
    {
        return spriteDrawable.getIntrinsicHeight();
    }

    @Override
    public final void draw(Canvas canvas)
    {
        spriteDrawable.draw(canvas);
    }

    @Override
    protected final void onBoundsChange(Rect bounds)
    {
        super.onBoundsChange(bounds);

        // Keeps the inner drawable's bounds in step with this drawable's bounds.
        spriteDrawable.setBounds(bounds);
    }

    @Override
    public final ConstantState getConstantState()
    {
        // Drawables built from the shared state reuse the same strip and offsets but start with no
        // icon chosen.
        return state;
    }

    @Override
    public final void setAlpha(int alpha) {}

    @Override
    public final void setColorFilter(ColorFilter cf) {}

    @Override
    public final int getOpacity()
    {
        return PixelFormat.TRANSLUCENT;
    }
    
    private int index;
    private ScaledDrawable3 spriteDrawable;
}
