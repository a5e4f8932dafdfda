package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;

/**
 * Non-null id stored as sessionId alongside an active flag.
 */
public final class FlaggedId {
    public final boolean active;
    public final String sessionId;

    public FlaggedId(boolean active, String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.active = active;
        this.sessionId = id;
    }

    /** True for an icon request (loadIcon), false for an image (loadImage). */
    public final boolean isIcon() {
        return this.active;
    }

    public final String toString() {
        return super.toString();
    }
}
