/*
 * matches is true only when a non-null marker is the exact object the weak reference still holds.
 */
package com.fenbeza.ui;

import java.lang.ref.WeakReference;

final class WeakRefHolder {
    WeakReference<ViewMarker> ref;
    int duration;
    boolean paused;

    final boolean matches(ViewMarker viewMarker) {
        return viewMarker != null && (this.ref.get() == viewMarker);
    }
}
