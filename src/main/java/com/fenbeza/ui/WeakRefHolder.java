package com.fenbeza.ui;

import java.lang.ref.WeakReference;

final class WeakRefHolder {
    WeakReference<ViewMarker> ref;
    int count;
    boolean dirty;

    final boolean isHolding(ViewMarker viewMarker) {
        // True only for a non-null marker that is the referent itself; ref must be set.
        return viewMarker != null && (this.ref.get() == viewMarker);
    }
}
