package com.fenbeza.ui;

public final class DeferredLayout extends PortalTransition {

    public DeferredLayout(PageViewBinder binder) {
        super(binder);
        KotlinChecks.checkNotNull(binder, "binder");
    }

    @Override
    public void start() {
        // Finishes at once if the view already has a size; otherwise it waits for a global layout
        // pass.
        if (isSized()) {
            finish();
        } else {
            binder.viewSource.getView().getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this));
        }
    }

    @Override
    public void stop() {

    }

    final boolean isSized() {
        // True once finished, or when both width and height are positive.
        return finished || binder.viewSource.getView().getWidth() > 0 && binder.viewSource.getView().getHeight() > 0;
    }
}
