/*
 * Wraps a drawable and reports its intrinsic size times a fixed scale, truncated toward zero; 25
 * at scale 0.5 gives 12.
 */
package com.fenbeza.ui;

import android.graphics.drawable.Drawable;

import android.graphics.drawable.DrawableWrapper;

public final class ScaledDrawable2 extends DrawableWrapper {
  private final float scale;

  public ScaledDrawable2(final Drawable drawable, final float scale) {
    super(drawable);
    this.scale = scale;
  }

  public final int getIntrinsicWidth() {
    return (int) (super.getIntrinsicWidth() * this.scale);
  }

  public final int getIntrinsicHeight() {
    return (int) (super.getIntrinsicHeight() * this.scale);
  }
}
