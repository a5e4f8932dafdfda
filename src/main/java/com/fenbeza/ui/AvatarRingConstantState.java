/*
 * Holds the shared state of an avatar ring, so newDrawable builds a new ring that shares the
 * wrapped ring's Paint and RectF objects.
 */
package com.fenbeza.ui;

import android.graphics.drawable.Drawable;

final class AvatarRingConstantState extends Drawable.ConstantState {
    AvatarRingConstantState(AvatarRingDrawable avatarRing) { this.avatarRing = avatarRing; }

    @Override
    public final int getChangingConfigurations() { return 0; }

    @Override
    public final Drawable newDrawable() { return new AvatarRingDrawable(avatarRing); }

    final AvatarRingDrawable avatarRing;
}
