/*
 * Screen state that places tableId into one of the four grid cells and keeps the other three from
 * gridScreen. onCancel selects the cell, so onCancel 2 gives cells [c0, c1, tableId, c3], and any
 * value outside 0 to 3 keeps all four. The new info replaces the grid in the switcher, then the
 * sidebar gets a GridTableSwitchConsumer and the state becomes 2.
 */
package com.fenbeza.ui

import com.fenbeza.model.ScreenInfo
import com.fenbeza.view.sidebar.GridSidebarView

internal class GridTableSwitchTask(
    screenSwitcher: ScreenSwitcher,
    val tableId: TableId,
    private val gridScreen: ScreenInfo,
    val onCancel: Int,
    val stamp: Long = -1L
) : ScreenState(screenSwitcher) {

    override fun start() {
        val currScreenInfo = ScreenInfo(
            this.gridScreen,
            if (this.onCancel == 0) tableId else this.gridScreen.cells[0],
            if (this.onCancel == 1) tableId else this.gridScreen.cells[1],
            if (this.onCancel == 2) tableId else this.gridScreen.cells[2],
            if (this.onCancel == 3) tableId else this.gridScreen.cells[3]
        )
        val index = this.switcher.indexOfScreen(this.gridScreen)
        this.switcher.replaceScreen(
            index,
            currScreenInfo
        )
        // Unlike the slot tasks, the fragment type is checked before the cast, so a current screen
        // that is not a TableGridFragment is left untouched.
        if (switcher.currentIndex == index && switcher.currentFragment is TableGridFragment) {
            val fragment = this.switcher.currentFragment as TableGridFragment
            fragment.updateScreenInfo(currScreenInfo)
        }
        this.switcher.engine.activity.sidebarPresenter.sidebarFor(this.gridScreen.variant)
            .getView(GridSidebarView::class.java)
            .subscribe(GridTableSwitchConsumer(this))
        this.setState(2)
    }

    override fun stop() {
    }

    override fun toString(): String {
        return super.toString()
    }

}
