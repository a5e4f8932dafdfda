/*
 * Reacts to the "s.gr_c_fin" broadcast that ends a selection on the table grid. It navigates away
 * from the table unless the selected screen's shape is 7. It then unregisters itself and restores
 * every grid cell, and finally clears the fragment's selection state.
 */
package com.fenbeza.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.View
import com.fenbeza.model.ScreenInfo
import com.fenbeza.platform.R

internal class GridFinishReceiver(private val gridFragment: TableGridFragment) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent) {
        if (intent.action == "s.gr_c_fin") {
            val selectedScreen = intent.getParcelableExtra<ScreenInfo>("s.sgi")
            if (selectedScreen.shape != 7) {
                gridFragment.engine.activity.screenSwitcher.navigateFromTable(selectedScreen, gridFragment.screenInfo, gridFragment.selectedIndex)
            }
            // The receiver unregisters itself, so each registration handles only one finish
            // broadcast.
            gridFragment.engine.broadcastManager.unregisterReceiver(this)
            for ((index, tableKey) in gridFragment.screenInfo.withIndex()) {
                // Empty slots get their add placeholder back and their disabled and cancel
                // overlays hidden. Occupied slots only lose the fade overlay view.
                if (tableKey == TableId.empty()) {
                    // Each cell's tag must be a GridCellViews or this cast throws.
                    val cellContents = gridFragment.cells[index].tag as GridCellViews
                    cellContents.cellContentGroup.visibility = View.VISIBLE
                    ViewUtils3.setTransform(cellContents.addImage, 0f, 0f, 0f, 0f, 255)
                    cellContents.cellDisabled.visibility = View.GONE
                    cellContents.cellCancel.visibility = View.GONE
                } else {
                    val cell = gridFragment.cells[index]
                    cell.removeView(ViewUtils3.find(cell, R.id.cell_fade_view))
                }
            }
            gridFragment.selectionActive = false
            // The index is reset together with selectionActive so that no stale cell stays
            // selected.
            gridFragment.selectedIndex = -1
        }
    }
}
