/*
 * Applies new window insets to a CoordinatorLayout. When the insets differ from the ones the
 * layout already holds, it stores them and records whether the top inset is positive. It turns
 * drawing on when that flag or a background is set, then offers the insets to the behavior of each
 * child that fits system windows, in child order. Finally it requests a new layout.
 */
package com.fenbeza.ui;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.support.v4.view.ViewCompat;

public final class CoordinatorInsetsListener implements InsetsListener {

    final CoordinatorLayout layout;

    public CoordinatorInsetsListener(CoordinatorLayout layout) {
        this.layout = layout;
    }

    @Override
    public final WindowInsetsHolder onApplyInsets(View view, WindowInsetsHolder insets) {
        boolean z = false;
        CoordinatorLayout coordinatorLayout = this.layout;
        if (!ObjectUtils.equal(coordinatorLayout.g, insets)) {
            coordinatorLayout.g = insets;
            if (insets != null && insets.getTopInset() > 0) {
                z = true;
            }
            coordinatorLayout.h = z;
            // Drawing stays on when either the top-inset flag or a background is set; with
            // neither, setWillNotDraw(true) lets the view system skip drawing this layout.
            boolean drawsSomething = coordinatorLayout.h || coordinatorLayout.getBackground() != null;
            coordinatorLayout.setWillNotDraw(!drawsSomething);
            if (!insets.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = coordinatorLayout.getChildAt(i);
                    if (ViewCompat.getFitsSystemWindows(childAt)) {
                        CoordinatorLayoutParams layoutParams = (CoordinatorLayoutParams) childAt.getLayoutParams();
                        if (layoutParams.behavior == null) {
                            continue;
                        } else {
                            // Each behavior receives the insets left by the previous one, so
                            // earlier children get first claim, and the loop stops at the first
                            // consumed result.
                            insets = layoutParams.behavior.onApplyWindowInsets(coordinatorLayout, childAt, insets);
                            if (insets.isConsumed()) {
                                break;
                            }
                        }
                    }
                }
            }
            coordinatorLayout.requestLayout();
        }
        // Insets equal to the stored ones skip all work and come back unchanged.
        return insets;
    }
}
