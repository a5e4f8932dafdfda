/*
 * Animation target for ArcProgressDrawable's phase 1. setFraction, kept by name for the "fraction"
 * property, turns a fraction from 0 to 1 into the owner's arcRect and stroke width, centered on
 * the oval center captured at construction.
 */
package com.fenbeza.ui;

import proguard.annotation.Keep;
import proguard.annotation.KeepName;

final class FractionUpdater {
  /**
   * Set once the second half has placed arcRect at its final inset, so that placement happens only
   * once per updater.
   */
  boolean expanded;
  float centerX;
  float centerY;
  final ArcProgressDrawable owner;

  FractionUpdater(final ArcProgressDrawable arcProgressDrawable) {
    super();
    this.owner = arcProgressDrawable;
    this.centerX = arcProgressDrawable.ovalBounds.centerX();
    this.centerY = arcProgressDrawable.ovalBounds.centerY();
  }

  @Keep
  @KeepName
  public final void setFraction(final float fraction) {
    if (fraction < 0.5F) {
      // First half: the ring grows out of the center.
      final float size = this.owner.ovalBounds.right / 0.5F * fraction;
      this.owner.arcRect.left = this.centerX - size / 2.0F;
      this.owner.arcRect.right = this.owner.arcRect.left + size;
      this.owner.arcRect.top = this.centerY - size / 2.0F;
      this.owner.arcRect.bottom = this.owner.arcRect.top + size;
      this.owner.strokePaint.setStrokeWidth(size / 2.0F);
    } else {
      if (!this.expanded) {
        this.owner.arcRect.set(this.owner.ovalBounds.left + this.owner.strokeWidth - 1.0F,
            this.owner.ovalBounds.top + this.owner.strokeWidth - 1.0F,
            this.owner.ovalBounds.right - this.owner.strokeWidth + 1.0F,
            this.owner.ovalBounds.bottom - this.owner.strokeWidth + 1.0F);
        this.expanded = true;
      }
      // Second half: the stroke thins down to its normal width.
      final float size = this.owner.arcRect.width() * (1.0F - (fraction - 0.5F) / 0.5F)
          / 2.0F;
      this.owner.strokePaint.setStrokeWidth(size < this.owner.strokeWidth
          ? this.owner.strokeWidth : size);
    }

    this.owner.invalidateSelf();
  }
}
