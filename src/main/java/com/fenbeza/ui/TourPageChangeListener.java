/*
 * Pager listener that records whether the pager is moving and, once it settles, runs any tab-strip
 * refresh that was deferred in the meantime.
 */
package com.fenbeza.ui;

import android.support.v4.view.ViewPager;

public final class TourPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
   final TourInfoPageFragment fragment;

   TourPageChangeListener(TourInfoPageFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onPageScrollStateChanged(int state) {
      boolean scrolling;
      // Any non-zero state (dragging or settling) counts as scrolling; only 0, SCROLL_STATE_IDLE,
      // clears the flag.
      if(state != 0) {
         scrolling = true;
      } else {
         scrolling = false;
      }

      TourInfoPageFragment.setUpdatePending(this.fragment, scrolling);
      // a deferred refresh runs once the pager has come to rest
      if(!TourInfoPageFragment.isUpdatePending(this.fragment) && TourInfoPageFragment.isUpdateDeferred(this.fragment)) {
         TourInfoPageFragment.refreshTabStrip(this.fragment);
         // The deferred flag is cleared after the refresh, so a later idle state does not refresh
         // again.
         TourInfoPageFragment.clearUpdateDeferred(this.fragment);
      }

   }
}
