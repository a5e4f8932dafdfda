/*
 * Page-change listener that forwards each selected position, along with the pager adapter, to
 * LobbyFragment's static onPageSelected; other page events keep the empty defaults.
 */
package com.fenbeza.ui;

import com.fenbeza.fragments.lobby.LobbyFragment;
import android.support.v4.view.ViewPager;

public final class LobbyPageListener extends ViewPager.SimpleOnPageChangeListener {

    final LobbyFragment fragment;
    final LobbyPagerAdapter adapter;

    public LobbyPageListener(LobbyFragment fragment, LobbyPagerAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public final void onPageSelected(int position) {
        LobbyFragment.onPageSelected(this.fragment, position, this.adapter);
    }
}
