/*
 * Moves the owner's tile grid to the tournament whose schedule id was left in the session
 * attributes under the selected-tile key, when a broadcast arrives.
 */
package com.fenbeza.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

internal class SelectedTileReceiver(internal val owner: SpinTabFragment) : BroadcastReceiver() {

  override fun onReceive(context: Context, intent: Intent) {
    // The stored id is used only once. It is removed before use, and a missing entry becomes 0,
    // which ends the handling.
    val selectedScheduleId = owner.engine.session.attributes[SpinTabFragment.selectedTileKey] as Long? ?: 0L
    owner.engine.session.attributes.remove(SpinTabFragment.selectedTileKey)
    if (selectedScheduleId == 0L) {
      return
    }
    val twister = owner.engine.session.mailbox.getChips(LobbyBaseFragment.isLobbySwitchOn())
    val tournaments = twister?.tournaments
    val index: Int
    if (tournaments != null) {
      // If the id is not in the current list, or there is no list, the first tile is selected.
      index = tournaments.indices.firstOrNull { tournaments[it].scheduleId == selectedScheduleId } ?: 0
    } else {
      index = 0
    }
    owner.tilesContainer.selectTile(index, true)
  }
}
