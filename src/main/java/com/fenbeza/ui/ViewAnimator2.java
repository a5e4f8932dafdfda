package com.fenbeza.ui;

/**
 * The name that some callers use for ViewPropertyAnimator: ViewAnimator2.animate(view) is
 * ViewPropertyAnimator.animate(view).
 */
public final class ViewAnimator2 extends ViewPropertyAnimator {

    private ViewAnimator2() {

        super(null);
    }
}
