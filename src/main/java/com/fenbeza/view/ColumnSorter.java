/*
 * Sort indicator that draws an arrow path between two horizontal lines, flipped vertically by a
 * scale factor. State -1 draws nothing, 1 maps to scale 1, 2 maps to scale -1, and 0 maps to scale
 * 0, which hides the indicator. setState animates the scale from the old value to the new one
 * through a ColumnSorter$ScaleAnimator. Paints and sizes come from one SorterResources shared by
 * all instances.
 */
package com.fenbeza.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import com.fenbeza.ui.FloatCompare;
import com.fenbeza.ui.PropertyAnimator;
import com.fenbeza.ui.SorterResources;
import com.fenbeza.ui.ViewUtils2;

import java.lang.ref.SoftReference;
import java.util.Random;

public class ColumnSorter extends View {
    /**
     * Held softly, so the garbage collector may drop it; the constructor builds a new one whenever
     * the reference is empty.
     */
    private static SoftReference<SorterResources> cachedResources;
    private int previousState;
    private final SorterResources resources;
    private int state;
    /**
     * Vertical scale of the arrow: 1 and -1 show it in its two orientations and 0 flattens it. It
     * is package-private so ColumnSorter$ScaleAnimator can write it.
     */
    float scale;

    public ColumnSorter(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.state = -1;
        this.previousState = this.state;
        SorterResources preferencesFragment = cachedResources == null ? null : cachedResources.get();
        if (preferencesFragment == null) {
            cachedResources = new SoftReference<>(preferencesFragment = new SorterResources(context));
        }
        this.resources = preferencesFragment;
        if (isInEditMode()) {
            this.state = new Random().nextBoolean() ? 1 : 2;
            if (this.state == 1) {
                this.scale = 1.0f;
            } else {
                this.scale = -1.0f;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(ViewUtils2.measureDimension(widthMeasureSpec, 80), ViewUtils2.measureDimension(heightMeasureSpec, this.resources.minHeight));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int contentRight = getWidth() - getPaddingRight();
        if (this.state != -1) {
            // State 0 stops drawing only once its collapse animation has brought the scale to 0.
            if (this.state != 0 || !FloatCompare.floatsEqual(this.scale, 0.0f)) {
                float parallelScale;
                // parallelScale shortens the side lines: 0 draws them full length, while 1 shrinks
                // the left one to nothing. It is nonzero only while entering or leaving state 0,
                // so switching between 1 and 2 keeps full lines while the arrow flips through 0.
                if (this.state == 0) {
                    parallelScale = 1.0f - Math.abs(this.scale);
                } else if (this.previousState == 0) {
                    parallelScale = 1.0f - Math.abs(this.scale);
                } else {
                    parallelScale = 0.0f;
                }
                // With contentRight 100, arrowHalfWidth 10 and parallelScale 0, the lines run from
                // 0 to 40 and from 60 to 100.
                canvas.drawLine(((float) ((contentRight / 2) - this.resources.arrowHalfWidth)) * parallelScale, (float) (getHeight() / 2), (float) ((contentRight / 2) - this.resources.arrowHalfWidth), (float) (getHeight() / 2), this.resources.paint);
                canvas.drawLine((float) ((contentRight / 2) + this.resources.arrowHalfWidth), (float) (getHeight() / 2), ((float) contentRight) - (((float) ((contentRight / 2) + this.resources.arrowHalfWidth)) * parallelScale), (float) (getHeight() / 2), this.resources.paint);
                // Flag 1 saves only the matrix, which is all that the translate and scale below
                // change.
                canvas.save(1);
                canvas.translate((float) (contentRight / 2), (float) (getHeight() / 2));
                canvas.scale(1.0f, this.scale);
                canvas.drawPath(this.resources.arrowPath, this.resources.paint);
                canvas.restore();
            }
        }
    }

    public final void setState(int newState) {
        if (this.state != newState) {
            this.previousState = this.state;
            // Leaving -1 jumps straight to the target scale with no animation, since no arrow was
            // shown to animate from.
            if (this.previousState == -1) {
                this.scale = (float) stateToScale(newState);
            } else {
                PropertyAnimator.ofFloat(new ColumnSorter$ScaleAnimator(this, (byte) 0), "scale", new float[]{(float) stateToScale(this.previousState), (float) stateToScale(newState)}).setDuration(200).start();
            }
            this.state = newState;
        }
    }

    @SuppressLint({"SwitchIntDef"})
    private static int stateToScale(int state) {
        switch (state) {
            case 1:
                return 1;
            case 2:
                return -1;
            default:
                return 0;
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("saveState", super.onSaveInstanceState());
        bundle.putInt("state", this.state);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // Writes state directly, bypassing setState, so no animation runs; scale is set to the
            // state's own.
            this.state = bundle.getInt("state");
            this.scale = (float) stateToScale(this.state);
            state = bundle.getParcelable("saveState");
        }
        super.onRestoreInstanceState(state);
    }
}
