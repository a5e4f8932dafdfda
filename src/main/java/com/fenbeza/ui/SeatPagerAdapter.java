/*
 * Pager adapter for the container fragment with a count of 2. Position 0 creates a
 * FakeTableMockupFragment and any other position creates a TourInfoPageFragment. Every page
 * receives the container fragment's arguments before it is returned.
 */
package com.fenbeza.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class SeatPagerAdapter extends FragmentPagerAdapter {
   final TourContainerFragment fragment;
   private final int pageCount;

   @Override
   public final int getCount() {
      return this.pageCount;
   }

   @Override
   public final Fragment getItem(int position) {
      Object page;
      if(this.pageCount == 2) {
         if(position == 0) {
            page = (EngineFragment)(new FakeTableMockupFragment());
         } else {
            page = (EngineFragment)(new TourInfoPageFragment());
         }
      } else {
         page = (EngineFragment)(new TourInfoPageFragment());
      }

      ((Fragment)page).setArguments(this.fragment.getArguments());
      return (Fragment)page;
   }

   public SeatPagerAdapter(TourContainerFragment fragment, FragmentManager fm) {
      super(fm);
      Intrinsics.checkNotNullParameter(fm, "fm");
      this.fragment = fragment;
      // The count is fixed here, and both getCount and the two-page check in getItem read it.
      this.pageCount = 2;
   }
}
