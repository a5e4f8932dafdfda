/*
 * Pager listener for TourTableFragment2 that mirrors scroll progress on the sidebar. Once page 1
 * is selected, it stops the pager from handling touches and replaces the current screen with a
 * ScreenInfo built from 3 and the current first cell.
 */
package com.fenbeza.ui;

import android.view.View;

import android.support.v4.view.ViewPager;
import com.fenbeza.model.ScreenInfo;
import com.fenbeza.view.sidebar.TourTableSidebarView;
import kotlin.jvm.internal.Intrinsics;

public final class SidebarPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
   final TourTableFragment2 host;

   @Override
   public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      // Same 0–100 scale as the offset: on page 0 it is inverted, so a positionOffset of 0.25
      // sends 75, while on later pages it sends 25.
      int offset = (int)(100.0F * positionOffset);
      if(position == 0) {
         offset = 100 - offset;
      }

      TourTableSidebarView sidebar = this.host.sidebarView;
      // sidebarView is late-initialised, so scrolling before it is set throws.
      if(sidebar == null) {
         Intrinsics.throwUninitializedPropertyAccessException("sidebarView");
      }

      sidebar.setScrollOffset(offset);
   }

   @Override
   public final void onPageSelected(int position) {
      if(position == 1) {
         // The shared NoOpTouchListener consumes every touch, which blocks further swipes on the
         // pager.
         this.host.getViewPager().setOnTouchListener((View.OnTouchListener)NoOpTouchListener.INSTANCE);
         ScreenEngine engine = this.host.getEngine();
         ScreenInfo info = new ScreenInfo(3, this.host.getScreenInfo().cells[0]);
         engine.replaceScreen(this.host.getScreenInfo(), info);
      }

   }

   SidebarPageChangeListener(TourTableFragment2 host) {
      this.host = host;
   }
}
