package com.fenbeza.ui;

import android.content.res.Resources;

/**
 * Plain holder for Resources; a null value is rejected at construction.
 */
public final class ResourcesHolder {

    public final Resources resources;

    public ResourcesHolder(Resources resources) {

        KotlinChecks.checkParameterNotNull(resources, "res");

        this.resources = resources;
    }
}
