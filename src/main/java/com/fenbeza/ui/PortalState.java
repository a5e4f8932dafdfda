/*
 * Holds a portal URL, the current URL and the portal size as a Point. All three are required.
 */
package com.fenbeza.ui;

import android.graphics.Point;
import kotlin.jvm.internal.Intrinsics;

public final class PortalState {
    public final String portalUrl;
    public final String currentUrl;
    public final Point portalSize;

    public PortalState(String portalUrl, String currentUrl, Point portalSize) {
        Intrinsics.checkNotNullParameter(portalUrl, "portalUrl");
        Intrinsics.checkNotNullParameter(currentUrl, "currentUrl");
        // A null argument throws before any field is set. The Point reference is stored as given.
        Intrinsics.checkNotNullParameter(portalSize, "portalSize");
        this.portalUrl = portalUrl;
        this.currentUrl = currentUrl;
        this.portalSize = portalSize;
    }

    public final String toString() {
        return super.toString();
    }
}
