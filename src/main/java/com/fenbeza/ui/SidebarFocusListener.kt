/*
 * Takes a SidebarFragment and moves the selection from the item view held by sidebar to itemView.
 */
package com.fenbeza.ui

import android.view.View
import android.view.ViewGroup

import com.fenbeza.fragments.SidebarFragment
import java.util.function.Consumer

class SidebarFocusListener<T>(private val sidebar: ReplaceItemConsumer<*>, private val itemView: View) : Consumer<Any> {

    override fun accept(t: Any) {
        // Any other argument type throws ClassCastException.
        val fragment = t as SidebarFragment
        val i = itemView
        val ri = sidebar.view
        // With two lobby items, the old one is hidden and disabled while the new one is shown,
        // enabled and stored as selectedItem. Alternate layout animations are enabled before the
        // swap and normal ones after. Otherwise only setItemSelected is used.
        if (fragment.isLobbyItem(i) && fragment.isLobbyItem(ri)) {
            val container = i.parent as ViewGroup
            ViewUtils.enableAltLayoutAnimations(container)
            ri.visibility = View.GONE
            ri.isSelected = false
            fragment.sidebar.setItemEnabled(ri, false)
            i.visibility = View.VISIBLE
            i.isSelected = true
            fragment.sidebar.setItemEnabled(i, true)
            fragment.selectedItem = i
            val lobbyContainer = i.parent as ViewGroup
            ViewUtils.enableLayoutAnimations(lobbyContainer)
        } else {
            fragment.setItemSelected(ri, false)
            fragment.setItemSelected(i, true)
        }
    }

}
