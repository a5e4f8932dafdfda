/*
 * Replaces a screen's ScreenInfo and carries its sidebar entry over to the new info. When the
 * replaced screen is current, it registers an "s.destroy" receiver and animates the switch. When
 * it is not current, it moves directly to state 2.
 */
package com.fenbeza.ui

import android.content.IntentFilter
import android.graphics.drawable.ColorDrawable
import com.fenbeza.ui.TournamentSpinLobbyFragment as SpinLobbyFragment
import com.fenbeza.model.ScreenInfo
import com.fenbeza.platform.R
import com.fenbeza.view.sidebar.TableSidebarView
import android.content.res.Resources.NotFoundException

internal class TableScreenSwitch(switcher: ScreenSwitcher, private val id: ScreenInfo, val info: ScreenInfo, private val opt: Boolean) : ScreenState(switcher) {
   override fun start() {
      val index: Int = switcher.indexOfScreen(id)
      if (index < 0) {
         throw IllegalStateException()
      }

      // replaceScreen returns the displaced info, and that info's shape picks the sidebar path
      // below.
      val oldInfo = switcher.replaceScreen(switcher.indexOfScreen(id), info)
      val presenter = switcher.engine.activity.sidebarPresenter
      if (oldInfo.shape == 4) {
         val variant = oldInfo.variant
         // Swap the old sidebar item for one built from the new screen
         val newItem = SidebarPresenter.createItem(info)
         val item = presenter.findItem(variant)
         val itemIndex = presenter.items.indexOf(item)
         // The new item takes the old item's slot and selection, and info.variant points at its id
         // so later lookups by variant find it.
         presenter.items[itemIndex] = newItem
         newItem.selected = item.selected
         info.variant = newItem.id
         presenter.fragmentOptional().ifPresent(ItemSwapConsumer(item, newItem))

         if (info.shape == 5) {
            // A shape-5 screen must have a table, and NotFoundException is thrown when none
            // exists.
            val table = switcher.engine.getTableForScreen(info).orElseThrow(::NotFoundException)
            presenter.itemViewOptional(info.variant)
               .ofType(TableSidebarView::class.java)
               .ifPresent(SidebarCellBinder(table))
         }
      } else {
         // Reusing the old variant keeps the existing sidebar item, whose table view is then
         // refreshed.
         info.variant = oldInfo.variant
         presenter.itemViewOptional(info.variant)
            .ofType(TableSidebarView::class.java)
            .ifPresent { updateSidebar(this, it) }
      }

      if (index == switcher.currentIndex) {
         switcher.engine.broadcastManager.registerReceiver(SwitchCompleteReceiver(this), IntentFilter("s.destroy"))
         // A shape-4 old screen is cast to a spin lobby, so its parts fade and slide out for 300
         // ms before SwitchRunnable continues the switch.
         if (id.shape == 4) {
            val lobby = switcher.currentFragment as SpinLobbyFragment
            setViewBackground(lobby.contentRoot, FadeDrawable(ColorDrawable(lobby.resources.getColor(R.color.colPrimText54)), 300L, true))
            // Slides the button by 1.5 times its height, for example 40 px tall gives 40*3/2 = 60
            // px.
            ViewPropertyAnimator.animate(lobby.unregisterButton).translationY((lobby.unregisterButton.height * 3 / 2).toFloat())
            ViewPropertyAnimator.animate(lobby.captionView).alpha(0.0f)
            ViewPropertyAnimator.animate(lobby.waitingForOpponents).alpha(0.0f)
            switcher.engine.environment.postDelayed(SwitchRunnable(this), 300L)
         } else {
            switcher.replaceWithAnimation(info, if (opt) R.anim.portal_slide_from_right else 0, 0)
         }
      } else {
         // An off-screen replacement needs no animation, so the state finishes at once.
         setState(2)
      }
   }

   override fun stop() {
      switcher.reset()
   }

   override fun toString(): String = super.toString()

   companion object {
      internal fun updateSidebar(hey: TableScreenSwitch, result: TableSidebarView) {
         // A table is looked up only when the first cell has a secondary, and setTable runs only
         // when it differs. Otherwise the view is cleared to null.
         if (hey.info.cells[0].hasSecondary()) {
            val tablePlayer = hey.switcher.engine.getTableForScreen(hey.info).orElseThrow(::IllegalStateException)
            if (result.table != tablePlayer) {
               result.setTable(tablePlayer)
            }
         } else {
            result.setTable(null)
         }
      }
   }
}
