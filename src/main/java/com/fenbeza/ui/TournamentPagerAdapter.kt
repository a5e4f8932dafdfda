/*
 * Builds one view per tournament tab through TourViewFactory, tagged with the tab's name, and
 * keeps scroll states by that name across page destruction. On instantiate, a stored state is
 * restored after layout by ScrollRestoreTask. Tabs with equal names share one saved state.
 */
package com.fenbeza.ui

import android.support.v4.view.PagerAdapter
import android.view.View
import android.view.ViewGroup
import com.fenbeza.view.VerticalScrollview

class TournamentPagerAdapter(
    @JvmField
    val engine: ScreenEngine,
    @JvmField
    val tournament: Tournament2,
    @JvmField
    internal val singleTab: Boolean
) :
        PagerAdapter() {
    private val tabViewFactory = TourViewFactory(this, singleTab)
    private val savedStates = MetricsCache<String, Any>()
    @JvmField
    val viewPagerListener: ShowMoreListener = ContentBlockListener(this)
    @JvmField
    val tabListener: ResultCallback<TournamentFilterHolder> = TableJoinListener(this)

    internal fun getSavedState(name: String): Any? = savedStates.get(name)

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val v = tabViewFactory.createTourView(container, tournament.getTab(position))
        val pageName = tournament.getTab(position).name
        v.tag = pageName
        container.addView(v)
        if (getSavedState(pageName) != null) ViewUtils2.runWhenLaidOut(
            v,
            ScrollRestoreTask(this, v, pageName)
        )

        return v
    }

    /**
     * Only VerticalScrollview pages save state, keyed by the tag set in instantiateItem, and every
     * page is then removed from the container.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        if (`object` is VerticalScrollview) {
            val pageName = `object`.tag as String
            val state = `object`.onSaveInstanceState()
            savedStates.put(pageName, state)
        }

        container.removeView(`object` as View)
    }

    /**
     * Returning POSITION_NONE makes the pager recreate every page on each data change, so saved
     * scroll states are what carry positions over.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    /**
     * The page object is the view itself, so identity comparison is enough.
     */
    override fun isViewFromObject(v: View, `object`: Any): Boolean {
        return v === `object`
    }

    override fun getCount(): Int {
        return tournament.tabCount
    }

    override fun getPageTitle(position: Int): CharSequence {
        return tournament.getTab(position).name
    }

}
