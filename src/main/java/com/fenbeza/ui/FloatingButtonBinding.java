package com.fenbeza.ui;

import android.support.design.widget.FloatingActionButton;

/**
 * Immutable pairing of a floating action button with its owning TourTableBase, exposed as a
 * PortalMarker.
 */
public final class FloatingButtonBinding implements PortalMarker {
   final FloatingActionButton button;
   final TourTableBase owner;

   public FloatingButtonBinding(FloatingActionButton button, TourTableBase owner) {
      this.button = button;
      this.owner = owner;
   }
}
