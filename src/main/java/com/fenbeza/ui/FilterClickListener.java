/*
 * Opens the quick-start filter panel when the description area is clicked, unless the root already
 * shows a foreground.
 */
package com.fenbeza.ui;

import android.view.View;

import com.fenbeza.controller.quickstart.QuickStartFilterRectAction;
import kotlin.jvm.internal.Intrinsics;

final class FilterClickListener implements View.OnClickListener {
    final QuickStartDescription owner;

    @Override
    public final void onClick(View view) {
        QuickStartDescription quickStartDescription = this.owner;
        Intrinsics.checkNotNullExpressionValue(view, "it");
        // A set foreground means another filter panel is already shown.
        if (quickStartDescription.root.getForeground() == null) {
            // The host receives a factory rather than a fragment, and the clicked view is handed
            // to that factory.
            quickStartDescription.parent.showFragment(new QuickStartFilterRectAction(quickStartDescription, view));
        }
    }

    FilterClickListener(QuickStartDescription owner) {
        this.owner = owner;
    }
}
