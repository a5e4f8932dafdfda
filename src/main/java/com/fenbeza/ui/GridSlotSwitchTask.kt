/*
 * Screen state that moves one table out of a grid. It empties cell execute exactly as
 * GridSlotRefreshTask does, but subscribes a FirstSidebarBinder. It then focuses a single-table
 * screen for the table that cell held before setting state 2.
 */
package com.fenbeza.ui

import com.fenbeza.model.ScreenInfo
import com.fenbeza.view.sidebar.GridSidebarView

internal class GridSlotSwitchTask(
    switcher: ScreenSwitcher,
    private val gridScreen: ScreenInfo,
    val execute: Int
) : ScreenState(switcher) {

    override fun start() {
        this.switcher.indexOfScreen(this.gridScreen).also {
            // A grid that is not in the switcher throws IllegalStateException before any sidebar
            // or screen change.
            if (it == -1) {
                throw IllegalStateException()
            }
            this.switcher.engine.activity.sidebarPresenter.sidebarFor(this.gridScreen.variant)
                .getView(GridSidebarView::class.java)
                .subscribe(FirstSidebarBinder(this))

            val info = this.gridScreen.withCell(this.execute, TableId.empty())
            this.switcher.replaceScreen(it, info)
            if (it == this.switcher.currentIndex) {
                val fragment = this.switcher.currentFragment as TableGridFragment
                fragment.updateScreenInfo(info)
            }

            // The table is read from gridScreen, the info this task was built with; screen type 5
            // is used when it has a secondary id, otherwise 3.
            val secondaryTable = this.gridScreen.cells[this.execute]
            val singleInfo = ScreenInfo(
                if (secondaryTable.hasSecondary())
                    5
                else 3,
                secondaryTable
            )
            this.switcher.focusScreen(singleInfo)
            this.setState(2)
        }
    }

    override fun stop() {
    }

}
