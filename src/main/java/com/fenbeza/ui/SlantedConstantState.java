/*
 * Constant state for SlantedDrawable: newDrawable returns a copy of the owner that shares its
 * paints, and no configuration changes are reported.
 */
package com.fenbeza.ui;

import android.graphics.drawable.Drawable;

final class SlantedConstantState extends Drawable.ConstantState {
  final SlantedDrawable owner;

  private SlantedConstantState(final SlantedDrawable owner) {
    super();
    this.owner = owner;
  }

  SlantedConstantState(final SlantedDrawable owner, final byte unused) {
    this(owner);
  }

  public final Drawable newDrawable() {
    return new SlantedDrawable(this.owner, (byte) 0);
  }

  public final int getChangingConfigurations() {
    return 0;
  }
}
