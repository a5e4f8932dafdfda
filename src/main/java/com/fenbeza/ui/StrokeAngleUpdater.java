/*
 * Animation target for ArcProgressDrawable. setStrokeAngle, kept by name for the "strokeAngle"
 * property, writes the arc start angle and requests a redraw.
 */
package com.fenbeza.ui;

import proguard.annotation.Keep;
import proguard.annotation.KeepName;

final class StrokeAngleUpdater {
  final ArcProgressDrawable owner;

  StrokeAngleUpdater(final ArcProgressDrawable arcProgressDrawable) {
    super();
    this.owner = arcProgressDrawable;
  }

  @Keep
  @KeepName
  public final void setStrokeAngle(final float angle) {
    this.owner.strokeAngle = angle;
    this.owner.invalidateSelf();
  }
}
