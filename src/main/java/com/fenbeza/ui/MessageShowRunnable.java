/*
 * Runnable that, unless showError is set, writes the text into the page fragment's breadcrumb in a
 * fixed color, then always refreshes the fragment's actions. useLargeFont only picks the
 * breadcrumb button type: the chips type when true and the no-button type otherwise.
 */
package com.fenbeza.ui;

final class MessageShowRunnable implements Runnable {
   final TourInfoPageFragment fragment;
   final boolean showError;
   final String text;
   final boolean useLargeFont;

   @Override
   public final void run() {
      // With showError true the breadcrumb keeps its current content and only refreshActions runs;
      // with it false, for example, useLargeFont true shows the text with the chips button.
      if(!this.showError) {
         TourInfoPageFragment target = this.fragment;
         TourInfoPageFragment configOwner = this.fragment;
         int buttonType;
         if(this.useLargeFont) {
            TourInfoPageFragment.Companion metrics = TourInfoPageFragment.Companion;
            buttonType = TourInfoPageFragment.getChipsButtonType();
         } else {
            TourInfoPageFragment.Companion metrics = TourInfoPageFragment.Companion;
            buttonType = TourInfoPageFragment.getNoButtonType();
         }

         TourInfoPageFragment.updateBreadcrumb(target, this.text, -65536, TourInfoPageFragment.getBreadcrumbConfig(configOwner, buttonType));
      }

      TourInfoPageFragment.refreshActions(this.fragment);
   }

   MessageShowRunnable(TourInfoPageFragment fragment, boolean showError, String text, boolean useLargeFont) {
      this.fragment = fragment;
      this.showError = showError;
      this.text = text;
      this.useLargeFont = useLargeFont;
   }
}
