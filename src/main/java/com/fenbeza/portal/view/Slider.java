/*
 * A ViewAnimator carousel that shows one child at a time, slides between children with
 * direction-dependent animations and draws a row of indicator dots in its bottom padding.
 * Navigation goes through slideTo, which chooses the transition, shows the child and restarts the
 * auto-advance timer; setDisplayedChild then reports real page changes to pageListener.
 * onAttachedToWindow binds the shared SliderIndicator to this view, installs the page listener and
 * starts auto-advance, and onDetachedFromWindow cancels it. Touches go to the gesture detector and
 * touch listener built in the constructor, and a release over the dots jumps straight to that
 * dot's page.
 */
package com.fenbeza.portal.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ViewAnimator;

import com.fenbeza.platform.R;
import com.fenbeza.ui.SliderAdvanceTask;
import com.fenbeza.ui.SliderCurrentClickListener;
import com.fenbeza.ui.SliderTouchListener;
import com.fenbeza.ui.SliderGestureListener;
import com.fenbeza.ui.PageChangeListener;
import com.fenbeza.ui.SliderIndicator;
import com.fenbeza.ui.IndicatorPageListener;
import android.support.v4.view.GestureDetectorCompat;

public final class Slider extends ViewAnimator {
    private final Animation inNextAnimation;
    private final Animation outPreviousAnimation;
    private final Animation inPreviousAnimation;
    private final Animation outNextAnimation;
    /**
     * Milliseconds between automatic advances; 0 or less turns auto-advance off.
     */
    public int autoSlideInterval;
    public final GestureDetectorCompat gestureDetector;
    /**
     * Removed before each reschedule in slideTo and on detach.
     */
    public Runnable autoSlideRunnable;
    /**
     * Null until the view is attached; afterwards it receives the new index on each real page
     * change.
     */
    PageChangeListener pageListener;
    private final SliderIndicator indicator;

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.autoSlideRunnable = new SliderAdvanceTask(this);
        this.inNextAnimation = AnimationUtils.loadAnimation(context, R.anim.portal_slider_in_next);
        this.outPreviousAnimation = AnimationUtils.loadAnimation(context, R.anim.portal_slider_out_to_previous);
        this.inPreviousAnimation = AnimationUtils.loadAnimation(context, R.anim.portal_slider_in_previous);
        this.outNextAnimation = AnimationUtils.loadAnimation(context, R.anim.portal_slider_out_to_next);
        this.gestureDetector = new GestureDetectorCompat(context, new SliderGestureListener(this));
        setClickable(true);
        setOnClickListener(new SliderCurrentClickListener(this));
        // Android calls this touch listener before onTouchEvent, so it can consume events first.
        setOnTouchListener(new SliderTouchListener(this));
        this.indicator = new SliderIndicator(context);
    }

    protected final void onDraw(Canvas canvas) {
        SliderIndicator sliderIndicator = this.indicator;
        // Nothing is drawn without dots or before the slider has a height.
        if (sliderIndicator.count != 0 && sliderIndicator.slider.getHeight() != 0) {
            // Each dot centre sits dotSpacing to the right of x, and the step is dotSize + 2 *
            // dotSpacing; with start 100, size 10 and spacing 4, the centres are 109, 127 and 145.
            // The y value is the middle of the bottom padding.
            int x = sliderIndicator.measureStartX() + sliderIndicator.dotSize / 2;
            int height = sliderIndicator.slider.getHeight() - (sliderIndicator.slider.getPaddingBottom() / 2);
            for (int i = 0; i < sliderIndicator.count; i++) {
                canvas.drawCircle((float) (sliderIndicator.dotSpacing + x), (float) height, (float) (sliderIndicator.dotSize / 2), i == sliderIndicator.selected ? sliderIndicator.activePaint : sliderIndicator.inactivePaint);
                x += (sliderIndicator.dotSpacing * 2) + sliderIndicator.dotSize;
            }
        }
    }

    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // True for any touch inside the bottom padding, where the dots are drawn.
        boolean inIndicatorArea = motionEvent.getY() >= ((float) (getHeight() - getPaddingBottom()));
        SliderIndicator sliderIndicator = this.indicator;
        boolean handled = false;
        // A released touch on the indicator dots jumps to the page under the finger
        if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            int[] location = new int[2];
            sliderIndicator.slider.getLocationOnScreen(location);
            // The release must lie at or below the top of the bottom padding and within the dot
            // row's horizontal span, all in screen coordinates.
            if (!(motionEvent.getRawY() < location[1] + sliderIndicator.slider.getHeight() - sliderIndicator.slider.getPaddingBottom())
                    && !(motionEvent.getRawX() < location[0] + sliderIndicator.measureStartX())
                    && !(motionEvent.getRawX() > location[0] + sliderIndicator.measureStartX() + sliderIndicator.measureWidth())) {
                // Screen x of the selected dot's left edge, used to split the row into the part
                // before that dot and the part from it on.
                int selectedX = location[0] + sliderIndicator.measureStartX() + sliderIndicator.selected * (sliderIndicator.dotSize + sliderIndicator.dotSpacing * 2);
                float offset = motionEvent.getRawX() - location[0] - sliderIndicator.measureStartX();
                int index;
                if (motionEvent.getRawX() < selectedX) {
                    // The dot index is the offset divided by the step: with step 18 and offset 40,
                    // it is dot 2.
                    index = (int) (offset / (sliderIndicator.dotSize + sliderIndicator.dotSpacing * 2));
                } else if (sliderIndicator.selected == sliderIndicator.count - 1) {
                    // When the last dot is selected, a tap at or to the right of it keeps that
                    // page.
                    index = sliderIndicator.selected;
                } else {
                    index = (int) (offset / (sliderIndicator.dotSize + sliderIndicator.dotSpacing * 2));
                }
                sliderIndicator.slider.slideTo(index);
                handled = true;
            }
        }
        // Events in the dot area are consumed even when no jump happened, so they never reach
        // ViewAnimator's own handling.
        return handled || inIndicatorArea || super.onTouchEvent(motionEvent);
    }

    private void slideTo(int index) {
        // Jumping to the visible page does nothing and leaves the timer alone.
        if (index != getDisplayedChild()) {
            // The pending advance is removed before the switch and posted again after it, so a
            // manual move restarts the full interval and only one advance stays queued.
            if (this.autoSlideInterval > 0) {
                removeCallbacks(this.autoSlideRunnable);
            }
            // 5 for a move to a lower index and 3 otherwise; setTransition only tests for 3.
            setTransition(index < getDisplayedChild() ? 5 : 3);
            setDisplayedChild(index);
            if (this.autoSlideInterval > 0) {
                postDelayed(this.autoSlideRunnable, (long) this.autoSlideInterval);
            }
        }
    }

    public final void setDisplayedChild(int i) {
        // Comparing the index before and after means the listener fires only when the page really
        // changed, including a wrap-around done by ViewAnimator.
        int displayedChild = getDisplayedChild();
        super.setDisplayedChild(i);
        int displayedChild2 = getDisplayedChild();
        if (displayedChild2 != displayedChild && this.pageListener != null) {
            this.pageListener.onPageChanged(displayedChild2);
        }
    }

    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();
        SliderIndicator sliderIndicator = this.indicator;
        // The indicator takes its count and selection from the children present at attach time.
        sliderIndicator.slider = this;
        sliderIndicator.count = getChildCount();
        sliderIndicator.selected = getDisplayedChild();
        this.pageListener = new IndicatorPageListener(sliderIndicator);
        sliderIndicator.refresh();
        if (this.autoSlideInterval > 0) {
            postDelayed(this.autoSlideRunnable, (long) this.autoSlideInterval);
        }
        // Clickable children are made non-clickable so taps reach the slider's own click listener
        // and touch handling instead of being consumed by a child.
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            if (childAt.isClickable()) {
                childAt.setClickable(false);
            }
        }
    }

    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the pending advance so the slider does not page while detached.
        removeCallbacks(this.autoSlideRunnable);
    }

    public final void setTransition(int i) {
        // 3 selects the in-from-next and out-to-previous pair; any other value selects the reverse
        // pair.
        if (i == 3) {
            setInAnimation(this.inNextAnimation);
            setOutAnimation(this.outPreviousAnimation);
            return;
        }
        setInAnimation(this.inPreviousAnimation);
        setOutAnimation(this.outNextAnimation);
    }

    /**
     * When a dimension is not exact and any child is match-parent (-1), the other children are
     * measured first. The largest size plus margins is then written into the match-parent
     * children's layout params before FrameLayout measures. This write is permanent, so later
     * passes see a fixed size. For example, siblings of 200 px with 8 px of margins and 150 px
     * give match-parent children 208 px. If every child is match-parent, the largest stays 0.
     */
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean widthNotExact = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY;
        boolean heightNotExact = MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY;
        FrameLayout.LayoutParams layoutParams;
        // Match-parent children take the largest size of their siblings
        if (widthNotExact) {
            int childCount = getChildCount();
            boolean hasMatchParent = false;
            for (int i = 0; i < childCount; i++) {
                if (getChildAt(i).getLayoutParams().width == -1) {
                    hasMatchParent = true;
                    break;
                }
            }
            if (hasMatchParent) {
                int maxWidth = 0;
                for (int i = 0; i < childCount; i++) {
                    View childAt = getChildAt(i);
                    layoutParams = (FrameLayout.LayoutParams) childAt.getLayoutParams();
                    if (layoutParams.width != -1) {
                        measureChildWithMargins(childAt, widthMeasureSpec, 0, heightMeasureSpec, 0);
                        maxWidth = Math.max(maxWidth, (childAt.getMeasuredWidth() + layoutParams.leftMargin) + layoutParams.rightMargin);
                    }
                }
                for (int i = 0; i < childCount; i++) {
                    layoutParams = (FrameLayout.LayoutParams) getChildAt(i).getLayoutParams();
                    if (layoutParams.width == -1) {
                        layoutParams.width = maxWidth;
                    }
                }
            }
        }
        if (heightNotExact) {
            int childCount = getChildCount();
            boolean hasMatchParent = false;
            for (int i = 0; i < childCount; i++) {
                if (getChildAt(i).getLayoutParams().height == -1) {
                    hasMatchParent = true;
                    break;
                }
            }
            if (hasMatchParent) {
                int maxHeight = 0;
                for (int i = 0; i < childCount; i++) {
                    View childAt2 = getChildAt(i);
                    layoutParams = (FrameLayout.LayoutParams) childAt2.getLayoutParams();
                    if (layoutParams.height != -1) {
                        // The width pass may not have measured these children, so they are
                        // measured here.
                        measureChildWithMargins(childAt2, widthMeasureSpec, 0, heightMeasureSpec, 0);
                        maxHeight = Math.max(maxHeight, (childAt2.getMeasuredHeight() + layoutParams.topMargin) + layoutParams.bottomMargin);
                    }
                }
                for (int i = 0; i < childCount; i++) {
                    layoutParams = (FrameLayout.LayoutParams) getChildAt(i).getLayoutParams();
                    if (layoutParams.height == -1) {
                        layoutParams.height = maxHeight;
                    }
                }
            }
        }
        // FrameLayout now measures with the rewritten layout params.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * ViewAnimator wraps -1 to the last child and the child count to the first, so these helpers
     * step around the pages in a cycle.
     */
    public static void showPrevious(Slider slider) {
        slider.slideTo(slider.getDisplayedChild() - 1);
    }

    public static void showNext(Slider slider) {
        slider.slideTo(slider.getDisplayedChild() + 1);
    }
}
