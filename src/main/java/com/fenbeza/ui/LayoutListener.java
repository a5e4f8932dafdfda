package com.fenbeza.ui;

import android.view.View;
import android.view.ViewTreeObserver;

final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final DeferredLayout owner;

    LayoutListener(DeferredLayout owner) {
        this.owner = owner;
    }

    // Callback method to be invoked when the global layout state or the visibility of views
    // within the view tree changes
    @Override
    public void onGlobalLayout() {
        // The listener removes itself before finishing, so finish runs once; passes that leave the
        // view zero-sized are ignored.
        if (owner.isSized()) {
            ViewUtils2.removeLayoutListener((View) owner.binder.viewSource.getContainer(), this);
            owner.finish();
        }
    }
}
