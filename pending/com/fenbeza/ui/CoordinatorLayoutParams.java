package com.fenbeza.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Layout params that carry a behavior plus anchor and inset settings. A value of -1 marks an unset
 * keyline or anchor id.
 */
public final class CoordinatorLayoutParams extends ViewGroup.MarginLayoutParams {
    public boolean behaviorResolved;
    public ViewBehavior behavior;
    public boolean didBlockInteraction;
    public boolean didAcceptTouch;
    public boolean didChangeEvents;
    public View dependentView;
    Object lastChildRect;
    public int anchorGravity;
    public int gravity;
    public int keyline;
    public int anchorId;
    public View anchorView;
    public int insetEdge;
    public int dodgeInsetEdges;
    public int offsetX;
    public int offsetY;
    public final Rect insetRect;

    /**
     * Setting the same behavior again does nothing. A new behavior clears lastChildRect and is
     * notified; a null behavior is stored without any callback.
     */
    public final void setBehavior(ViewBehavior behavior) {
        if (this.behavior != behavior) {
            this.behavior = behavior;
            this.lastChildRect = null;
            this.behaviorResolved = true;
            if (behavior != null) {
                behavior.onAttachedToLayoutParams(this);
            }

        }
    }

    /**
     * Only the margin fields come from source; the coordinator fields start at their defaults.
     */
    public CoordinatorLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
        this.behaviorResolved = false;
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.insetRect = new Rect();
    }

    /**
     * The coordinator fields are not taken from source; they start at their defaults like the
     * other constructors.
     */
    public CoordinatorLayoutParams(CoordinatorLayoutParams source) {
        super((ViewGroup.MarginLayoutParams)source);
        this.behaviorResolved = false;
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.insetRect = new Rect();
    }

    public CoordinatorLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
        this.behaviorResolved = false;
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.insetRect = new Rect();
    }

    public CoordinatorLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
        this.behaviorResolved = false;
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.insetRect = new Rect();
        // The attribute reads override the defaults just set. Absent attributes keep 0 or -1.
        TypedArray array = c.obtainStyledAttributes(attrs, DesignStyleable.CoordinatorLayout_Layout);
        this.gravity = array.getInteger(DesignStyleable.CoordinatorLayout_Layout_android_layout_gravity, 0);
        this.anchorId = array.getResourceId(DesignStyleable.CoordinatorLayout_Layout_layout_anchor, -1);
        this.anchorGravity = array.getInteger(DesignStyleable.CoordinatorLayout_Layout_layout_anchorGravity, 0);
        this.keyline = array.getInteger(DesignStyleable.CoordinatorLayout_Layout_layout_keyline, -1);
        this.insetEdge = array.getInt(DesignStyleable.CoordinatorLayout_Layout_layout_insetEdge, 0);
        this.dodgeInsetEdges = array.getInt(DesignStyleable.CoordinatorLayout_Layout_layout_dodgeInsetEdges, 0);
        // behaviorResolved records whether a behavior attribute was present, even when no behavior
        // object results.
        this.behaviorResolved = array.hasValue(DesignStyleable.CoordinatorLayout_Layout_layout_behavior);
        if (this.behaviorResolved) {
            String behaviorName = array.getString(DesignStyleable.CoordinatorLayout_Layout_layout_behavior);
            this.behavior = CoordinatorLayout.a(c, attrs, behaviorName);
        }

        // The typed array is recycled once every attribute is read; the callback below does not
        // use it.
        array.recycle();
        if (this.behavior != null) {
            this.behavior.onAttachedToLayoutParams(this);
        }

    }

    /**
     * Wrap_content (-2) in both directions.
     */
    public CoordinatorLayoutParams() {
        super(-2, -2);
        this.behaviorResolved = false;
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.insetRect = new Rect();
    }
}
