/*
 * Hosts a two-or-more-page ViewPager for a joined tournament and ties it to the tour sidebar view
 * and the table's pot. onAttach resolves the tournament, onCreateView builds the pager, and
 * onResume looks up the sidebar and attaches the page listener. When the screen's secondary id
 * matches the tournament's registered options, onResume also hooks the pot listener. onPause
 * undoes each of these steps, so the two calls must stay paired.
 */
package com.fenbeza.ui

import android.app.Activity
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenbeza.platform.R
import com.fenbeza.view.sidebar.TourTableSidebarView

class TourContainerFragment : EngineFragment(), DoneListener {

    /**
     * Looked up from cells[0] with its secondary part removed, so a screen for a specific
     * registration still finds the tournament.
     */
    private lateinit var tournament : Tournament2
    /**
     * Set only in onResume; reading it through getSidebarView before the first resume throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sidebarView : TourTableSidebarView
    private lateinit var viewPager : ViewPager
    /**
     * Records whether onResume hooked the pot listener, so onPause only touches the table when it
     * was actually hooked.
     */
    private var sidebarRequested = false
    private val pageChangeListener = SeatPageChangeListener(this)
    private val refreshRunnable = DelayedSwitchRunnable(this)

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        tournament = engine.getJoinedTournament(screenInfo.cells[0].withoutSecondary())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewPager = inflater.inflate(R.layout.frag_tour_container, container, false) as ViewPager
        viewPager.adapter = SeatPagerAdapter(this, childFragmentManager)
        // Starts on page 1 without animation; page 0 is reached through showTablePage or onDone.
        viewPager.setCurrentItem(1, false)
        return viewPager
    }

    override fun onResume() {
        super.onResume()

        // Throws IllegalArgumentException when the sidebar item for this variant is not a
        // TourTableSidebarView.
        sidebarView = engine.activity.sidebarPresenter.itemViewOptional(screenInfo.variant)
                .ofType(TourTableSidebarView::class.java)
                .orElseThrow { IllegalArgumentException() } as TourTableSidebarView

        viewPager.addOnPageChangeListener(pageChangeListener)

        // All three must hold: a secondary id exists, the player is registered, and that
        // registration's timeMillis equals the secondary id.
        if (screenInfo.cells[0].hasSecondary() && tournament.isRegistered
                && tournament.registeredOptions.timeMillis == screenInfo.cells[0].secondaryId) {

            // The screen is expected to have a TablePlayer here; a missing table throws
            // IllegalStateException.
            val player = engine.getTableForScreen(screenInfo).orElseThrow { IllegalStateException() } as TablePlayer

            player.pot.setListener(refreshRunnable)
            sidebarRequested = true
        }

        registerReceiver()
    }

    override fun onPause() {
        super.onPause()
        viewPager.removeOnPageChangeListener(pageChangeListener)

        if (sidebarRequested) {
            val player = engine.getTableForScreen(screenInfo).orElseThrow { IllegalStateException() } as TablePlayer
            // An empty Runnable replaces refreshRunnable, so pot changes no longer reach this
            // paused fragment.
            player.pot.setListener(Runnable {})
            sidebarRequested = false
        }

        unregisterReceiver()
    }

    override fun onEngineDetached() {
        showTablePage()
    }

    fun showTablePage() {
        // Only a two-page adapter switches; with any other page count the current page stays.
        if (viewPager.adapter!!.count == 2) {
            viewPager.setCurrentItem(0, true)
        }
    }

    override fun onDone() {
        viewPager.setCurrentItem(0, true)
    }

    companion object {
        // Read by the seat pager's page listener.
        @JvmStatic fun getSidebarView(fragment: TourContainerFragment) = fragment.sidebarView
        /**
         * Throws like getSidebarView if called before onCreateView has set the pager.
         */
        @JvmStatic fun getViewPager(fragment: TourContainerFragment) = fragment.viewPager
    }
}
