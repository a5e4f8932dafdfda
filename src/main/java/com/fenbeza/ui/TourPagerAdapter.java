/*
 * Two-page adapter for TourTableFragment2: position 0 creates a TourTableFragment and any other
 * position creates a TourInfoFragment, each given the host's arguments. FragmentPagerAdapter calls
 * getItem only when no fragment exists yet for a page, so new instances are created only then.
 */
package com.fenbeza.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class TourPagerAdapter extends FragmentPagerAdapter {
   final TourTableFragment2 host;

   public TourPagerAdapter(TourTableFragment2 host, FragmentManager fm) {
      super(fm);
      Intrinsics.checkNotNullParameter(fm, "fm");
      this.host = host;
   }

   @Override
   public final int getCount() {
      return 2;
   }

   @Override
   public final Fragment getItem(int position) {
      Object page;
      if(position == 0) {
         page = (EngineFragment)(new TourTableFragment());
      } else {
         page = (EngineFragment)(new TourInfoFragment());
      }

      ((Fragment)page).setArguments(this.host.getArguments());
      return (Fragment)page;
   }
}
