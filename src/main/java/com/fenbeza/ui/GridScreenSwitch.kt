/*
 * Replaces a registered screen with a copy set to the given cell, then binds the grid sidebar view
 * if one exists. If that screen is current, it also updates the visible grid fragment, then moves
 * straight to state 2.
 */
package com.fenbeza.ui

import com.fenbeza.ui.TableGridFragment
import com.fenbeza.model.ScreenInfo
import com.fenbeza.view.sidebar.GridSidebarView

internal class GridScreenSwitch(switcher: ScreenSwitcher, private val info: ScreenInfo, val cell: Int) :
   ScreenState(switcher) {
   override fun start() {
      val index: Int = switcher.indexOfScreen(info)
      if (index == -1) {
         throw IllegalStateException()
      }

      switcher.engine.activity.sidebarPresenter.itemViewOptional(info.variant)
         .ofType(GridSidebarView::class.java)
         .ifPresent(GridSidebarBinder(this))

      val newInfo = info.withCell(cell, TableId.empty())
      switcher.replaceScreen(
         index,
         newInfo)
      // The cast assumes the current fragment is a TableGridFragment whenever this screen is the
      // current one.
      if (index == switcher.currentIndex) {
         (switcher.currentFragment as TableGridFragment)
            .updateScreenInfo(
               newInfo
            )
      }

      setState(2)
   }

   override fun stop() {
   }

   override fun toString(): String = super.toString()
}
