/*
 * Looks up resources by name in the app's own package through Resources.getIdentifier and returns
 * a pixel size, a raw dimension or a drawable. strings and dimensions hand the Resources to
 * ThemeResolver.
 */
package com.fenbeza.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;


public final class ResourceLookup {
    public static StringResolver strings(Resources res) {
        return ThemeResolver.asStrings(res);
    }

    public static DimensionResolver dimensions(Resources res) {
        return ThemeResolver.asDimensions(res);
    }

    public static int getDimensionPixelByName(Context context, String name) {
        Resources resources = context.getResources();
        // getIdentifier gives 0 for an unknown name, and the lookup then throws NotFoundException
        // rather than returning a default.
        return resources.getDimensionPixelSize(resources.getIdentifier(name, "dimen", context.getPackageName()));
    }

    /**
     * Returns the unrounded float size, which AvatarRingDrawable multiplies by its scale;
     * getDimensionPixelByName rounds to whole pixels instead.
     */
    static float getDimensionByName(Context context, String name) {
        Resources resources = context.getResources();
        return resources.getDimension(resources.getIdentifier(name, "dimen", context.getPackageName()));
    }

    public static Drawable getDrawableByName(Context context, String name) {
        return ContextCompat.getDrawable(context, context.getResources().getIdentifier(name, "drawable", context.getPackageName()));
    }
}
