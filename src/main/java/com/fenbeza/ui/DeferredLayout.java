/*
 * Finishes the transition once the container has a nonzero size. If it has not been laid out yet,
 * a LayoutListener re-checks after each global layout and finishes the transition when the size
 * appears.
 */
package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;

public final class DeferredLayout extends PortalTransition {

    public DeferredLayout(PageViewBinderImpl binder) {
        super(binder);
        // The argument has already reached the superclass constructor before this check runs.
        Intrinsics.checkNotNull(binder, "binder");
    }

    @Override
    public void start() {
        if (isSized()) {
            finish();
        } else {
            binder.viewSource.getContainer().getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this));
        }
    }

    @Override
    public void stop() {

    }

    final boolean isSized() {
        // True once the transition has finished, even if the container later shrinks. Otherwise
        // both sides must be positive, so a 300×0 container does not count as sized.
        return finished || binder.viewSource.getContainer().getWidth() > 0 && binder.viewSource.getContainer().getHeight() > 0;
    }
}
