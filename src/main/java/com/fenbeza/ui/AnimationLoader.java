/*
 * Loads view animations from resource ids through a held Context; getAnimation is a second name
 * for loadAnimation.
 */
package com.fenbeza.ui;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import kotlin.jvm.internal.Intrinsics;

public final class AnimationLoader {

    private final Context context;

    public AnimationLoader(Context context) {

        // A null context is rejected at construction, so a load never starts with one.
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final Animation loadAnimation(int animId) {

        Animation animation = AnimationUtils.loadAnimation(context, animId);
        // AnimationUtils throws for a missing resource; this check only rejects a null return.
        Intrinsics.checkNotNullExpressionValue(animation, "AnimationUtils.loadAnimation(context, animId)");

        return animation;
    }

    public final Animation getAnimation(int animId) {
        return loadAnimation(animId);
    }
}
