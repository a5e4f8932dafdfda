package com.fenbeza.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.fenbeza.platform.R;

/**
 * Category pages sit around a fixed table page at position 2, with an "other" page last; the page
 * count is the number of categories plus 2.
 */
public final class OptionsPagerAdapter extends FragmentPagerAdapter {
    private final String[] titles;

    @Override
    public final Fragment getItem(int position) {
        EngineFragment fragment;
        // Pages after position 2 are shifted down by one; for example, position 3 shows category
        // page 2.
        if (position == 2) {
            fragment = (EngineFragment)(new RotationOptionsPanel());
        } else if (position == this.titles.length - 1) {
            fragment = (EngineFragment)(new OtherOptionsFragment());
        } else {
            int page = position >= 2 ? position - 1 : position;
            OptionsTabFragment tab = new OptionsTabFragment();
            Bundle args = new Bundle();
            args.putInt(OptionsTabFragment.getKeyPage(), page);
            tab.setArguments(args);
            fragment = (EngineFragment) tab;
        }
        return (Fragment) fragment;
    }

    @Override
    public final int getItemPosition(Object object) {
        // PagerAdapter.POSITION_NONE (-2) for null, otherwise POSITION_UNCHANGED (-1).
        return object == null ? -2 : -1;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        String title = this.titles[position];
        // A null title is shown as an empty string.
        return title != null ? (CharSequence) title : (CharSequence) "";
    }

    @Override
    public final int getCount() {
        return this.titles.length;
    }

    public OptionsPagerAdapter(FragmentManager fm, ScreenEngine engine) {
        super(fm);
        OptionCategory[] categories = engine.session.session.options.getOptions();
        this.titles = new String[categories.length + 2];

        // The table tab sits at position 2, category titles fill the other slots
        for(int i = 0; i <= categories.length; ++i) {
            this.titles[i] = i == 2 ? ThemeResolver.asStrings(engine.environment.getResources()).getString(R.string.table_table) : (i < 2 ? categories[i].name : categories[i - 1].name);
        }

        this.titles[this.titles.length - 1] = ThemeResolver.asStrings(engine.environment.getResources()).getString(R.string.options_other_tab_caption);
    }
}
