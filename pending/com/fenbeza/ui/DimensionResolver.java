package com.fenbeza.ui;

import android.content.res.Resources;

public final class DimensionResolver {

    private final Resources resources;

    public DimensionResolver(Resources resources) {

        KotlinChecks.checkParameterNotNull(resources, "res");
        this.resources = resources;
    }

    /**
     * Rounds to whole pixels, and a nonzero size yields at least 1 px.
     */
    public final int getDimension(int dimenId) {

        return resources.getDimensionPixelSize(dimenId);
    }
}
