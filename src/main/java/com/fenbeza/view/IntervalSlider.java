/*
 * A two-thumb range selector over capacity evenly spaced ticks that reports the chosen index pair
 * through an OffsetListener. resetScale sets the tick count and the indexes. layoutScale turns the
 * view width into tick x positions and snaps both markers onto them, and onSizeChanged repeats
 * that layout when the size changes. onTouchEvent drags the nearer marker pixel by pixel, steps
 * its index whenever it passes halfway to a neighbouring tick and tells the listener at once. On
 * release an animator glides the marker onto its tick, through aligner objects that write the
 * package-private leftMarkerX and rightMarkerX.
 */
package com.fenbeza.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.fenbeza.platform.R;
import com.fenbeza.ui.OffsetListener;
import com.fenbeza.ui.PropertyAnimator;
import com.fenbeza.ui.ViewUtils2;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewCompat;

public final class IntervalSlider extends View {
    private int tickSpacing;
    /**
     * Tick x positions by index; null until the first resetScale.
     */
    private int[] coordinate;
    private int capacity;
    /**
     * Selected tick indexes; dragging never moves leftIndex past rightIndex.
     */
    private int leftIndex;
    private int rightIndex;
    /**
     * Marker x positions in pixels; during a drag or an animation they can sit between ticks.
     */
    int leftMarkerX;
    int rightMarkerX;
    private OffsetListener listener;
    private int lastTouchX;
    private final Paint selectionPaint = new Paint();
    private final Paint scalePaint = new Paint();
    /**
     * Set on ACTION_DOWN for the marker being dragged and cleared on ACTION_UP or ACTION_CANCEL.
     */
    private boolean draggingLeft = false;
    private boolean draggingRight = false;
    private final Drawable marker;
    private final int markerWidth;
    private final int markerHeight;
    /**
     * Insets shift each marker drawable relative to its tick and widen the tick span in
     * layoutScale.
     */
    private final int leftKnobInset;
    private final int rightKnobInset;
    /**
     * x of tick 0, which is the left marker's width minus its inset.
     */
    private final int scaleStart;

    public IntervalSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.IntervalSlider);
        this.marker = ResourcesCompat.getDrawable(context.getResources(), R.drawable.interval_slider_marker, null).mutate();
        this.markerWidth = this.marker.getIntrinsicWidth();
        this.markerHeight = this.marker.getIntrinsicHeight();
        // Bounds sit at the origin; onDraw places the marker by translating the canvas.
        this.marker.setBounds(0, 0, this.markerWidth, this.markerHeight);
        this.leftKnobInset = context.getResources().getDimensionPixelSize(R.dimen.lobby_filter_slider_left_knob_inset);
        this.rightKnobInset = context.getResources().getDimensionPixelSize(R.dimen.lobby_filter_slider_right_knob_inset);
        arr.recycle();
        this.scaleStart = this.markerWidth - this.leftKnobInset;
        this.scalePaint.setColor(context.getResources().getColor(R.color.scale_paint));
        this.scalePaint.setStyle(Paint.Style.STROKE);
        this.scalePaint.setStrokeWidth(2.0f);
        this.selectionPaint.setColor(context.getResources().getColor(R.color.blue_lite));
        // The editor preview shows six ticks with the whole range selected.
        if (isInEditMode()) {
            setSelection(6, 0, 5);
        }
    }

    public final void setListener(OffsetListener listener) {
        this.listener = listener;
    }

    /**
     * Before the first layout only the indexes are stored, and onSizeChanged places the markers
     * once the width is known; l and r must lie in 0..capacity-1, since layoutScale indexes
     * coordinate with them.
     */
    public final void setSelection(int capacity, int l, int r) {
        resetScale(capacity, l, r);
        if (ViewCompat.isLaidOut(this)) {
            layoutScale(getWidth());
        }
    }

    /**
     * Resets to capacity ticks with 0..n selected, then glides both markers from their old x to
     * the new ticks instead of jumping; at zero width layoutScale does nothing and the markers
     * stay where they were.
     */
    public final void setCapacity(int capacity, int n) {
        resetScale(capacity, 0, n);
        int oldLeftX = this.leftMarkerX;
        int oldRightX = this.rightMarkerX;
        layoutScale(getWidth());
        animateLeftMarker(oldLeftX, this.leftMarkerX);
        animateRightMarker(oldRightX, this.rightMarkerX);
    }

    private void resetScale(int capacity, int l, int n) {
        // Rejects zero or negative capacity; l and n are not checked, and coordinate stays
        // zero-filled until layoutScale runs.
        if (capacity <= 0) {
            throw new IllegalArgumentException("invalid capacity");
        }
        this.capacity = capacity;
        this.coordinate = new int[this.capacity];
        this.leftIndex = l;
        this.rightIndex = n;
    }

    // Spreads the tick positions evenly over the given view width.
    private void layoutScale(int w) {
        // Zero width means the view is not yet sized, so nothing is laid out.
        if (w != 0) {
            // The span from tick 0 to the last tick is the width minus both marker widths plus
            // both insets. For example, w 400, marker 40 and insets 10 give a span of 340; six
            // ticks then get spacing 68 at 30, 98, 166, 234, 302 and 370. Integer division can
            // leave up to capacity-2 spare pixels on the right.
            w = ((w - (this.markerWidth * 2)) + this.leftKnobInset) + this.rightKnobInset;
            if (this.capacity > 1) {
                this.tickSpacing = w / (this.capacity - 1);
                for (w = 0; w < this.capacity; w++) {
                    this.coordinate[w] = this.scaleStart + (this.tickSpacing * w);
                }
            } else {
                // A single tick sits at scaleStart; tickSpacing keeps its old value, and touch
                // stays off below two ticks.
                this.coordinate[0] = this.scaleStart;
            }
            // Snaps both markers onto their index's ticks, discarding any position left between
            // ticks.
            this.leftMarkerX = this.coordinate[this.leftIndex];
            this.rightMarkerX = this.coordinate[this.rightIndex];
            invalidate();
        }
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Prefers room for two markers side by side and the height of one marker.
        super.setMeasuredDimension(ViewUtils2.measureDimension(widthMeasureSpec, this.markerWidth * 2), ViewUtils2.measureDimension(heightMeasureSpec, this.markerHeight));
    }

    @Override
    protected final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Skipped until a capacity is set, because coordinate is still null before then.
        if (this.capacity > 0) {
            layoutScale(w);
        }
    }

    private void notifyListener() {
        if (this.listener != null) {
            // Called on every index step during a drag, not only on release.
            this.listener.onOffsetChanged(this.leftIndex, this.rightIndex);
        }
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        // The band fills the top third of the height and appears only for a non-empty range; equal
        // indexes show no band.
        if (this.rightIndex > this.leftIndex) {
            canvas.drawRect((float) this.leftMarkerX, 0.0f, (float) this.rightMarkerX, (float) (getHeight() / 3), this.selectionPaint);
        }
        // The baseline runs at y 0 from tick 0 to the last tick, and each tick is a stroke down to
        // a fifth of the height.
        canvas.drawLine((float) this.scaleStart, 0.0f, (float) this.coordinate[this.coordinate.length - 1], 0.0f, this.scalePaint);
        for (int i = 0; i < this.capacity; i++) {
            float f = (float) this.coordinate[i];
            canvas.drawLine(f, 0.0f, f, (float) (getHeight() / 5), this.scalePaint);
        }
        canvas.save(1);
        // The left marker spans markerX - markerWidth + leftKnobInset to markerX + leftKnobInset,
        // so only the inset reaches into the range.
        canvas.translate((float) ((this.leftMarkerX - this.markerWidth) + this.leftKnobInset), 0.0f);
        this.marker.draw(canvas);
        canvas.restore();
        canvas.save(1);
        // The right marker is the same drawable mirrored: translating to markerX + markerWidth -
        // rightKnobInset and scaling x by -1 makes it span markerX - rightKnobInset to markerX +
        // markerWidth - rightKnobInset.
        canvas.translate((float) ((this.rightMarkerX + this.markerWidth) - this.rightKnobInset), 0.0f);
        canvas.scale(-1.0f, 1.0f);
        this.marker.draw(canvas);
        canvas.restore();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        int delta;
        boolean handled = false;
        // With fewer than two ticks there is nothing to drag, so every event returns false and
        // passes on.
        if (this.capacity >= 2) {
            // ACTION_DOWN: a touch at or left of the left marker drags that marker, and a touch at
            // or right of the right marker drags the right one. Between the two, the nearer marker
            // wins and ties go right, so markers at 100 and 200 with a touch at 150 pick the right
            // one.
            if (ev.getAction() == 0) {
                this.lastTouchX = (int) ev.getX();
                if (this.lastTouchX <= this.leftMarkerX) {
                    this.draggingLeft = true;
                    handled = true;
                } else if (this.lastTouchX < this.rightMarkerX) {
                    if (this.lastTouchX - this.leftMarkerX < this.rightMarkerX - this.lastTouchX) {
                        this.draggingLeft = true;
                    } else {
                        this.draggingRight = true;
                    }
                    handled = true;
                } else {
                    this.draggingRight = true;
                    handled = true;
                }
            } else if (ev.getAction() == 2) {
                // ACTION_MOVE: the marker follows the finger by the raw x change since the last
                // event.
                delta = ((int) ev.getX()) - this.lastTouchX;
                this.lastTouchX = (int) ev.getX();
                // Each move event changes an index by at most one step, however far the finger
                // jumped.
                if (this.draggingLeft) {
                    int newLeftX = this.leftMarkerX + delta;
                    // Below the last tick, passing halfway to the next tick raises leftIndex while
                    // it is below rightIndex; at equal indexes the marker is pinned onto the right
                    // marker's tick instead. With ticks 30 and 98 (spacing 68), moving from 30 to
                    // 64 reaches 98 - 34 and selects index 1, but the marker stays at 64 until
                    // release.
                    if (this.leftIndex < this.capacity - 1) {
                        if (newLeftX >= this.coordinate[this.leftIndex + 1] - (this.tickSpacing / 2)) {
                            if (this.leftIndex < this.rightIndex) {
                                this.leftIndex++;
                                notifyListener();
                            } else {
                                newLeftX = this.coordinate[this.rightIndex];
                                this.leftIndex = this.rightIndex;
                                notifyListener();
                            }
                        } else if (newLeftX < this.coordinate[this.leftIndex]) {
                            // Left of its own tick, the index drops once the marker passes halfway
                            // to the previous tick; on tick 0 the marker stops at scaleStart.
                            if (this.leftIndex > 0) {
                                if (newLeftX <= this.coordinate[this.leftIndex - 1] + (this.tickSpacing / 2)) {
                                    this.leftIndex--;
                                    notifyListener();
                                }
                            } else if (newLeftX < this.scaleStart) {
                                newLeftX = this.scaleStart;
                            }
                        }
                    } else if (newLeftX < this.coordinate[this.leftIndex - 1] + (this.tickSpacing / 2)) {
                        this.leftIndex--;
                        notifyListener();
                    } else if (newLeftX >= this.coordinate[this.capacity - 1]) {
                        newLeftX = this.coordinate[this.capacity - 1];
                    }
                    this.leftMarkerX = newLeftX;
                    invalidate();
                } else if (this.draggingRight) {
                    // Mirror of the left branch: the index drops past halfway to the previous tick
                    // while above leftIndex and otherwise pins to the left marker's tick; it rises
                    // past halfway to the next tick and stops at the last tick.
                    int newRightX = this.rightMarkerX + delta;
                    if (this.rightIndex > 0) {
                        if (newRightX <= this.coordinate[this.rightIndex - 1] + (this.tickSpacing / 2)) {
                            if (this.leftIndex < this.rightIndex) {
                                this.rightIndex--;
                                notifyListener();
                            } else {
                                newRightX = this.coordinate[this.leftIndex];
                                this.rightIndex = this.leftIndex;
                                notifyListener();
                            }
                        } else if (newRightX > this.coordinate[this.rightIndex]) {
                            if (this.rightIndex < this.capacity - 1) {
                                if (newRightX >= this.coordinate[this.rightIndex + 1] - (this.tickSpacing / 2)) {
                                    this.rightIndex++;
                                    notifyListener();
                                }
                            } else if (newRightX > this.coordinate[this.capacity - 1]) {
                                newRightX = this.coordinate[this.capacity - 1];
                            }
                        }
                    } else if (newRightX >= this.coordinate[1] - (this.tickSpacing / 2)) {
                        this.rightIndex++;
                        notifyListener();
                    } else if (newRightX <= this.scaleStart) {
                        newRightX = this.scaleStart;
                    }
                    this.rightMarkerX = newRightX;
                    invalidate();
                }
                handled = true;
            } else if (ev.getAction() == 1 || ev.getAction() == 3) {
                // ACTION_UP or ACTION_CANCEL glides the dragged marker to its index's tick. The listener was
                // already told during the move.
                if (this.draggingLeft) {
                    animateLeftMarker(this.leftMarkerX, this.coordinate[this.leftIndex]);
                } else if (this.draggingRight) {
                    animateRightMarker(this.rightMarkerX, this.coordinate[this.rightIndex]);
                }
                this.draggingLeft = false;
                this.draggingRight = false;
                handled = true;
            }
        }
        return handled;
    }

    private void animateLeftMarker(int from, int to) {
        // Each call makes a fresh aligner, whose setPosition writes leftMarkerX and redraws for
        // each animated value.
        PropertyAnimator markerAnimator = PropertyAnimator.ofInt(new IntervalSlider$LeftMarkerAligner(this), "position", new int[]{from, to});
        markerAnimator.start();
    }

    private void animateRightMarker(int from, int to) {
        // Same as animateLeftMarker, but for rightMarkerX through a right aligner.
        PropertyAnimator markerAnimator = PropertyAnimator.ofInt(new IntervalSlider$RightMarkerAligner(this), "position", new int[]{from, to});
        markerAnimator.start();
    }
}
