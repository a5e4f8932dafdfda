/*
 * Pager adapter for the lobby tabs. The title array decides both the page count and which fragment
 * each page gets, with an extra leading MPS tab when enabled.
 */
package com.fenbeza.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public final class LobbyPagerAdapter extends FragmentPagerAdapter {

    public final String[] titles;

    public LobbyPagerAdapter(FragmentManager fm, boolean mpsEnabled) {
        super(fm);
        if (mpsEnabled) {
            // With MPS on, every later tab shifts right by one, so position 1 is RING here but
            // TWIST otherwise.
            this.titles = new String[] {"MPS", "RING", "TWIST", "S'N'G", "MTT", "NEXT!"};
        } else {
            this.titles = new String[] {"RING", "TWIST", "S'N'G", "MTT", "NEXT!"};
        }
    }

    @Override
    public final int getCount() {
        return this.titles.length;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return this.titles[position];
    }

    @Override
    public final Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when it has no fragment for a position yet, so
        // each call builds a new tab.
        BaseLobbyTabFragment tab;
        // Pages are matched by title, not position, so both title arrays map to the right
        // fragments. A title without a case here throws, and a position outside titles already
        // fails in getPageTitle.
        switch (getPageTitle(position).toString()) {
            case "MPS":
                tab = new MpsListFragment();
                break;
            case "RING":
                tab = new RingGamesFragment();
                break;
            case "S'N'G":
                tab = new SngGamesFragment();
                break;
            case "TWIST":
                tab = new SpinTabFragment();
                break;
            case "MTT":
                tab = new MttListFragment();
                break;
            case "NEXT!":
                tab = new NextGamesFragment();
                break;
            default:
                throw new IllegalArgumentException("Invalid position -> " + position);
        }
        return tab;
    }
}
