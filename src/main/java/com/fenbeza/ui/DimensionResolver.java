/*
 * Resolves dimension resource ids to whole pixel sizes through a held Resources. Every other
 * accessor forwards to getDimension, so all of them return the same value for the same id.
 */
package com.fenbeza.ui;

import android.content.res.Resources;
import kotlin.jvm.internal.Intrinsics;

public final class DimensionResolver {

    private final Resources resources;

    public DimensionResolver(Resources resources) {

        Intrinsics.checkNotNullParameter(resources, "res");
        this.resources = resources;
    }

    public final int getDimension(int dimenId) {

        // getDimensionPixelSize rounds the dimension to a whole number of pixels rather than
        // truncating it. An unknown id throws from Resources.
        return resources.getDimensionPixelSize(dimenId);
    }

    /**
     * The same size as getDimension; Kotlin reads it as dimens[id].
     */
    public final int get(int dimenId) {
        return getDimension(dimenId);
    }

    // The same size under the other names that callers use.
    public final int pixelSize(int dimenId) {
        return getDimension(dimenId);
    }

    public final int dimension(int dimenId) {
        return getDimension(dimenId);
    }

    public final int getPixels(int dimenId) {
        return getDimension(dimenId);
    }

    public final int getSize(int dimenId) {
        return getDimension(dimenId);
    }

    public final int getDimensionPixelSize(int dimenId) {
        return getDimension(dimenId);
    }
}
