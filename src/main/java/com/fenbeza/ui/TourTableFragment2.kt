/*
 * Hosts a tournament table and its side pages in a ViewPager. As SidebarSource it hands out the
 * TablePlayer of the current TourTableFragment child, which onAttachFragment records. While
 * resumed it listens for "ttc.sl" broadcasts, the action sent by
 * TourTableMenuFragment.launchSidebar, and tracks page changes. It also refreshes the sidebar view
 * reference on each resume.
 */
package com.fenbeza.ui

import android.content.IntentFilter
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenbeza.platform.R
import com.fenbeza.view.sidebar.TourTableSidebarView

class TourTableFragment2 : EngineFragment(), SidebarSource, DoneListener {

    /**
     * Casts the child to SidebarSource; this throws before any TourTableFragment child has
     * attached, since the field is lateinit.
     */
    override fun getSidebar(): TablePlayer = (currentTableFragment as SidebarSource).sidebar

    private lateinit var currentTableFragment: TourTableFragment
    lateinit var viewPager: ViewPager
    lateinit var sidebarView: TourTableSidebarView

    /**
     * Fixed at true; no state changes it.
     */
    val swipeEnabled: Boolean
        get() = true

    private val pageListener = SidebarPageChangeListener(this)
    private val sidebarReceiver = TourActionReceiver(this)

    override fun onAttachFragment(childFragment: Fragment) {
        if (childFragment is TourTableFragment) {
            // The latest attached TourTableFragment child replaces the previous one; other child
            // types are ignored.
            this.currentTableFragment = childFragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewPager = inflater.inflate(R.layout.frag_tour_table_container, container, false) as ViewPager
        viewPager.adapter = TourPagerAdapter(this, childFragmentManager)
        return viewPager
    }

    /**
     * Defers the switch through the environment's posting queue, so it runs later rather than
     * within the caller.
     */
    fun postTableUpdate() {
        engine.environment.post(TourSwitchRunnable(this))
    }

    override fun onResume() {
        super.onResume()
        // Registered before the sidebar lookup below, and removed in onPause along with the page
        // listener.
        engine.broadcastManager.registerReceiver(sidebarReceiver, IntentFilter("ttc.sl"))
        viewPager.addOnPageChangeListener(pageListener)

        // Throws IllegalArgumentException when the variant's sidebar item is not a
        // TourTableSidebarView.
        sidebarView = engine.activity.sidebarPresenter.itemViewOptional(screenInfo.variant)
                .ofType(TourTableSidebarView::class.java)
                .orElseThrow { IllegalArgumentException() } as TourTableSidebarView
    }

    override fun onPause() {
        super.onPause()
        engine.broadcastManager.unregisterReceiver(sidebarReceiver)
        viewPager.removeOnPageChangeListener(pageListener)
    }

    override fun onDone() {
        // Done events are forwarded only while the table page, index 0, is showing; on other pages
        // they are ignored.
        if (viewPager.currentItem == 0) {
            currentTableFragment.onDone()
        }
    }

    companion object
}
