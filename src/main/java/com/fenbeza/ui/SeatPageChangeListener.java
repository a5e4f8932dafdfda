/*
 * Pager listener for the container fragment: while scrolling it feeds the sidebar a 0–100 offset,
 * and when page 0 is selected in a two-page pager it replaces the current screen with a ScreenInfo
 * built from 5 and the current first cell.
 */
package com.fenbeza.ui;

import android.support.v4.view.ViewPager;
import com.fenbeza.model.ScreenInfo;

final class SeatPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
   final TourContainerFragment fragment;

   @Override
   public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      // positionOffset runs from 0 to 1 and is inverted on page 0; for example, 0.3 gives 30,
      // which is sent as 70 while on page 0 and as 30 on later pages.
      int offset = (int)(100.0F * positionOffset);
      if(position == 0) {
         offset = 100 - offset;
      }

      TourContainerFragment.getSidebarView(this.fragment).setScrollOffset(offset);
   }

   @Override
   public final void onPageSelected(int position) {
      // Other page counts or positions do nothing.
      if(TourContainerFragment.getViewPager(this.fragment).getAdapter().getCount() == 2 && position == 0) {
         TourContainerFragment container = this.fragment;
         ScreenInfo info = new ScreenInfo(5, container.getScreenInfo().cells[0]);
         container.getEngine().replaceScreen(container.getScreenInfo(), info);
      }

   }

   public SeatPageChangeListener(TourContainerFragment fragment) {
      this.fragment = fragment;
   }
}
