/*
 * Static factories that wrap a Context or a Resources in a small resolver after rejecting a null
 * receiver; each call builds a new wrapper. The Context-based factories cover colors, the resource
 * holder and animations. The Resources-based factories cover dimensions and strings.
 */
package com.fenbeza.ui;

import android.content.Context;
import android.content.res.Resources;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeResolver {

    public static final ColorResolver2 asColors(Context receiver) {

        Intrinsics.checkNotNullParameter(receiver, "$receiver");

        return new ColorResolver2(receiver);
    }

    public static final ResourceHolder asResourceHolder(Context receiver) {

        Intrinsics.checkNotNullParameter(receiver, "$receiver");

        return new ResourceHolder(receiver);
    }

    public static final AnimationLoader asAnimations(Context receiver) {

        Intrinsics.checkNotNullParameter(receiver, "$receiver");

        return new AnimationLoader(receiver);
    }

    /**
     * Takes a Resources rather than a Context, so callers that hold only Resources can use it.
     */
    public static final DimensionResolver asDimensions(Resources receiver) {

        Intrinsics.checkNotNullParameter(receiver, "$receiver");

        return new DimensionResolver(receiver);
    }

    public static final StringResolver asStrings(Resources receiver) {

        Intrinsics.checkNotNullParameter(receiver, "$receiver");

        return new StringResolver(receiver);
    }
}
