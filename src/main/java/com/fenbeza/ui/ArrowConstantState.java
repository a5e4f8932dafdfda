/*
 * Constant state for ArrowDrawable: newDrawable builds a copy of the owner through its copy
 * constructor, and no configuration changes are reported.
 */
package com.fenbeza.ui;

import android.graphics.drawable.Drawable;

final class ArrowConstantState extends Drawable.ConstantState {
  final ArrowDrawable owner;

  private ArrowConstantState(final ArrowDrawable owner) {
    super();
    this.owner = owner;
  }

  ArrowConstantState(final ArrowDrawable owner, final byte unused) {
    this(owner);
  }

  public final Drawable newDrawable() {
    return new ArrowDrawable(this.owner, (byte) 0);
  }

  public final int getChangingConfigurations() {
    return 0;
  }
}
