/*
 * Runnable that shows a message in the page fragment's breadcrumb in the menu_green_stripe color
 * and then refreshes the fragment's actions. The highlight flag picks the breadcrumb button type:
 * the similar-button type when true and the no-button type otherwise. getBreadcrumbConfig turns
 * that type into a config, and the config, text and color are passed together to updateBreadcrumb.
 */
package com.fenbeza.ui;

import android.content.Context;

import com.fenbeza.platform.R;
import android.support.v4.content.ContextCompat;

final class ColoredMessageRunnable implements Runnable {
   final TourInfoPageFragment fragment;
   final String text;
   final boolean highlight;

   @Override
   public final void run() {
      TourInfoPageFragment target = this.fragment;
      String message = this.text;
      // The color is resolved with the fragment's activity as context, so run expects the fragment
      // to still have an activity.
      int color = ContextCompat.getColor((Context)this.fragment.getActivity(), R.color.menu_green_stripe);
      TourInfoPageFragment configOwner = this.fragment;
      int buttonType;
      // For example, highlight true yields getSimilarButtonType() and false yields
      // getNoButtonType(); only the button in the breadcrumb differs.
      if(this.highlight) {
         TourInfoPageFragment.Companion metrics = TourInfoPageFragment.Companion;
         buttonType = TourInfoPageFragment.getSimilarButtonType();
      } else {
         TourInfoPageFragment.Companion metrics = TourInfoPageFragment.Companion;
         buttonType = TourInfoPageFragment.getNoButtonType();
      }

      TourInfoPageFragment.updateBreadcrumb(target, message, color, TourInfoPageFragment.getBreadcrumbConfig(configOwner, buttonType));
      TourInfoPageFragment.refreshActions(this.fragment);
   }

   ColoredMessageRunnable(TourInfoPageFragment fragment, String text, boolean highlight) {
      this.fragment = fragment;
      this.text = text;
      this.highlight = highlight;
   }
}
