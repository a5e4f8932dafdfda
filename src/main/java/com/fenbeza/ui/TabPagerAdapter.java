/*
 * Pager adapter over a fixed array of pre-built page views. instantiateItem adds the stored view
 * to the pager and returns the view itself as the page key. isViewFromObject matches that key by
 * identity, and destroyItem removes the same view. Tab titles and subtitles are read from each
 * page's PageTab.
 */
package com.fenbeza.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import android.support.v4.view.PagerAdapter;

@SuppressWarnings("WeakerAccess")
public final class TabPagerAdapter extends PagerAdapter implements TabAdapter {
    private final int tabLayoutRes;
    private final int tabRes;
    private final int iconRes;
    private final TabPage[] pages;
    /**
     * Held weakly so that the adapter does not keep the Context alive.
     */
    private final WeakReference<Context> context;
    private final boolean attached;

    TabPagerAdapter(Context context, TabPage[] pages, int tabLayoutRes, int tabRes, int iconRes) {
        this.pages = pages;
        this.context = new WeakReference<>(context);
        this.tabLayoutRes = tabLayoutRes;
        this.tabRes  = tabRes;
        this.iconRes = iconRes;
        this.attached = true;
    }

    @Override
    public final int getCount2() {
        return tabLayoutRes;
    }

    @Override
    public final int getSelectedIndex() {
        return tabRes;
    }

    @Override
    public final int getMaxWidth() {
        return iconRes;
    }

    @Override
    public final int getCount() {
        return this.pages.length;
    }

    @Override
    public final boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    /**
     * Each page view must have been set and must not already have a parent, since
     * ViewGroup.addView throws for a view that is attached elsewhere.
     */
    @Override
    public final Object instantiateItem(ViewGroup container, int pos) {
        View view = pages[pos].view;
        container.addView(view);
        return view;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(this.pages[position].view);
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // Returns the tab title, or null when none was given.
        return this.pages[position].tab.title != null
            ? this.pages[position].tab.title
            : null;
    }

    @Override
    public final String getTitle(int position) {
        // Returns the subtitle, or null when none was given.
        PageTab tab = this.pages[position].tab;
        this.context.get();
        return tab.subtitle == null
            ? null
            : tab.subtitle;
    }

    public final View getPageView(int position) {
        return this.pages[position].view;
    }
}
