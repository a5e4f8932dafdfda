/*
 * Shows a row of text items with dividers between them and a highlight drawable that moves to the
 * selected item. setItems, or setItemResources after it turns string ids into text, makes the
 * child count match the items, sets each label and selected state, stores the index and asks for
 * layout. The next onLayout works out divider positions from the laid-out children and calls
 * updateHighlight, which places the highlight at once the first time and animates it after that.
 * Both drawables cover the whole view and are accepted in verifyDrawable, so their invalidations
 * redraw this view.
 */
package com.fenbeza.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.fenbeza.internal.ChoiceClickListener;
import com.fenbeza.internal.ChoiceDividerDrawable;
import com.fenbeza.internal.ChoiceHighlightDrawable;
import com.fenbeza.internal.ChoiceListener;
import com.fenbeza.internal.HighlightUpdateListener;
import com.fenbeza.internal.RectAnimation;
import com.fenbeza.platform.R;

public final class ChoiceView extends LinearLayout
{
    /**
     * One Rect reused on every highlight update, so no new Rect is made per call.
     */
    private final Rect childBounds;
    /**
     * Must index an existing child by the time updateHighlight runs, since it reads that child's
     * edges.
     */
    public int selectedIndex;
    private LayoutInflater inflater;
    /**
     * Set by setItems and cleared by onLayout once dividers and highlight match the new items.
     */
    private boolean pendingSelection;
    private ChoiceHighlightDrawable highlightDrawable;
    private ChoiceDividerDrawable dividerDrawable;
    public ChoiceListener selectionCallback;
    /**
     * One listener shared by every item view inflated in setItems.
     */
    private final OnClickListener itemClickListener;
    
    public ChoiceView(final Context context) {
        this(context, null);
    }
    
    public ChoiceView(final Context context, final AttributeSet set) {
        this(context, set, 0);
    }
    
    public ChoiceView(final Context context, final AttributeSet set, final int defStyleAttr) {
        super(context, set, defStyleAttr);
        this.childBounds = new Rect();
        this.itemClickListener = ChoiceClickListener.create(this);
        this.b(0);
        // Layouts skip onDraw by default; without this the dividers and highlight would never be
        // drawn.
        this.setWillNotDraw(false);
        this.inflater = LayoutInflater.from(this.getContext());
        (this.highlightDrawable = new ChoiceHighlightDrawable(this.getContext())).setCallback(this);
        (this.dividerDrawable = new ChoiceDividerDrawable()).setCallback(this);
        // Gives the layout editor three sample items, the first selected.
        if (this.isInEditMode()) {
            this.setItems(new String[] { "item #1", "item #2", "item #3" }, 0);
        }
    }
    
    @Override
    protected final void onDraw(final Canvas canvas) {
        // Dividers are drawn first so the highlight paints over them.
        this.dividerDrawable.draw(canvas);
        this.highlightDrawable.draw(canvas);
    }
    
    @Override
    protected final void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.highlightDrawable.setBounds(0, 0, w, h);
        this.dividerDrawable.setBounds(0, 0, w, h);
    }
    
    public final void updateHighlight() {
        // The child's edges are only correct after layout, which is why this runs from onLayout.
        final View child = this.getChildAt(this.selectedIndex);
        this.childBounds.set(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
        final ChoiceHighlightDrawable highlightDrawable = this.highlightDrawable;
        final Rect childBounds = this.childBounds;
        // Empty bounds means the highlight has never been placed, so it jumps there with no
        // animation.
        if (highlightDrawable.bounds.isEmpty()) {
            highlightDrawable.bounds.set(childBounds);
            highlightDrawable.invalidateSelf();
        }
        else {
            // Animate the highlight from its old bounds to the selected child
            if (highlightDrawable.animation != null) {
                // A running animation is cancelled so two animators never drive the same
                // highlight.
                highlightDrawable.animation.animator.cancel();
            }
            highlightDrawable.animation = new RectAnimation(highlightDrawable.animationConfig, HighlightUpdateListener.create(highlightDrawable));
            // The start rect is copied before the bounds are overwritten below, so the animation
            // starts where the highlight last was.
            highlightDrawable.animation.from = new Rect(highlightDrawable.bounds);
            highlightDrawable.animation.to = new Rect(childBounds);
            highlightDrawable.animation.start();
            // The target is stored at once, so a later call animates from this target even if this
            // animation is cut short.
            highlightDrawable.bounds.set(childBounds);
        }
    }
    
    @Override
    protected final boolean verifyDrawable(final Drawable drawable) {
        return drawable == this.highlightDrawable || drawable == this.dividerDrawable || super.verifyDrawable(drawable);
    }
    
    public final void setItemResources(final int[] resIds, final int selectedIndex) {
        final String[] labels = new String[resIds.length];
        for (int i = 0; i < labels.length; ++i) {
            labels[i] = this.getResources().getString(resIds[i]);
        }
        this.setItems(labels, selectedIndex);
    }
    
    public final void setItems(final String[] items, final int selectedIndex) {
        // Existing children are reused; only the difference is inflated or removed. With 2
        // children and 5 items, 3 are inflated; with 5 children and 2 items, the last 3 are
        // removed.
        if (this.getChildCount() != items.length) {
            if (this.getChildCount() <= items.length) {
                final int missing = items.length - this.getChildCount();
                for (int i = 0; i < missing; ++i) {
                    // Inflated without attaching so the click listener is set before addView.
                    final android.widget.TextView textView = (android.widget.TextView)this.inflater.inflate(R.layout.choiceview_item, this, false);
                    textView.setOnClickListener(this.itemClickListener);
                    this.addView(textView);
                }
            }
            else {
                for (int extra = this.getChildCount() - items.length, j = 0; j < extra; ++j) {
                    // Removes from the end, so the first items.length views stay in order.
                    this.removeViewAt(this.getChildCount() - 1);
                }
            }
        }
        for (int k = 0; k < items.length; ++k) {
            final android.widget.TextView itemView = (android.widget.TextView)this.getChildAt(k);
            itemView.setText(items[k]);
            // Only the child at selectedIndex is selected; an index outside the items selects
            // none.
            itemView.setSelected(k == selectedIndex);
        }
        this.selectedIndex = selectedIndex;
        // Child positions are unknown until layout, so dividers and highlight are updated in
        // onLayout, which is asked for even when the items keep their sizes.
        this.pendingSelection = true;
        this.requestLayout();
    }
    
    @Override
    protected final void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (this.pendingSelection) {
            // n children give n-1 dividers at each child's right edge but the last; three 100 px
            // items give 100 and 200.
            if (this.getChildCount() > 1) {
                final int[] dividerPositions = new int[this.getChildCount() - 1];
                for (int i = 0; i < dividerPositions.length; ++i) {
                    dividerPositions[i] = this.getChildAt(i).getRight();
                }
                this.dividerDrawable.setDividerPositions(dividerPositions);
            }
            else {
                // With zero or one child there are no dividers.
                this.dividerDrawable.setDividerPositions(null);
            }
            this.updateHighlight();
            this.pendingSelection = false;
        }
    }
}
