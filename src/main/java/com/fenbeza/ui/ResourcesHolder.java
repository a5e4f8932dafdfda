/*
 * Wraps a non-null Resources in a public field; a null argument throws at construction.
 */
package com.fenbeza.ui;

import android.content.res.Resources;
import kotlin.jvm.internal.Intrinsics;

public final class ResourcesHolder {

    public final Resources resources;

    public ResourcesHolder(Resources resources) {

        Intrinsics.checkNotNullParameter(resources, "res");

        this.resources = resources;
    }
}
