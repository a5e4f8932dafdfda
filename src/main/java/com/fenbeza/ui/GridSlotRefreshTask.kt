/*
 * Screen state that empties one grid cell. It finds the grid screen in the switcher, subscribes a
 * SecondSidebarBinder to the grid sidebar view and replaces the screen with a copy whose cell
 * execute holds TableId.empty(). When the grid is showing, it also updates the visible
 * TableGridFragment before setting state 2.
 */
package com.fenbeza.ui

import com.fenbeza.model.ScreenInfo
import com.fenbeza.view.sidebar.GridSidebarView

internal class GridSlotRefreshTask(
    screenSwitcher: ScreenSwitcher,
    private val screenInfo: ScreenInfo,
    val execute: Int
) : ScreenState(screenSwitcher) {

    override fun start() {
        this.switcher.indexOfScreen(this.screenInfo).also {
            // A grid that is not in the switcher is an error, so start throws
            // IllegalStateException instead of replacing anything.
            if (it == -1) {
                throw IllegalStateException()
            }
            this.switcher.engine.activity.sidebarPresenter.sidebarFor(this.screenInfo.variant)
                .getView(GridSidebarView::class.java)
                .subscribe(SecondSidebarBinder(this))

            val info = this.screenInfo.withCell(this.execute, TableId.empty())
            this.switcher.replaceScreen(it, info)
            if (it == this.switcher.currentIndex) {
                val fragment = this.switcher.currentFragment as TableGridFragment
                fragment.updateScreenInfo(info)
            }
            this.setState(2)
        }
    }

    override fun stop() {
    }

}
