/*
 * Lists the other seated players as checkboxes, two per row, each ticked when the session's chat
 * ban list has banned that name. onAttach takes the engine, the parent chat's table, the ban list
 * and the compact-layout flag. onResume rebuilds every row from the table's seats, and each
 * checkbox gets a UserChatToggleListener bound to this fragment. The static accessors return the
 * fragment's ban list and table.
 */
package com.fenbeza.ui

import android.app.Activity
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout

import com.fenbeza.platform.MoPoMIDlet
import com.fenbeza.platform.R

class ChatBanlistFragment : Fragment() {
    companion object {
        private val TAG = "mopo-chat.banlist"

        @JvmStatic
        fun getBanlist(f: ChatBanlistFragment): BanList = f.banlist

        @JvmStatic
        fun getTable(f: ChatBanlistFragment): TablePlayer = f.table
    }

    private lateinit var engine: ScreenEngine
    private lateinit var table: TablePlayer
    private lateinit var banlist: BanList

    private lateinit var containerView: LinearLayout
    private lateinit var inflater: LayoutInflater

    /**
     * Read from the arguments in onAttach; it selects the smaller row layout.
     */
    private var compactLayout: Boolean = false

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        engine = (activity as MoPoMIDlet).engine
        table = (parentFragment as ChatFragment).getTable()
        banlist = engine.session.session.chat
        inflater = LayoutInflater.from(activity)
        compactLayout = ScreenBundles.isGridCompact(arguments)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.frag_chat_tab_banlist, container, false)
        containerView = v.find(R.id.chat_banlist_container)
        return v
    }

    override fun onResume() {
        super.onResume()

        // Empty seats and the player's own login, compared case-insensitively, are skipped.
        val playerArray = table.seats
        val selfName = engine.session.session.userLogin
        var column = 0
        var playerItem: ViewGroup? = null
        val rows = ArrayList<View>()

        var player: PlayerState?

        for (playerIndex in playerArray.indices) {
            player = playerArray[playerIndex]
            if (player != null && !player.playerName.equals(selfName, ignoreCase = true)) {
                if (playerItem == null) {
                    playerItem = inflater.inflate(
                            if (compactLayout) R.layout.chat_banlist_item_small else R.layout.chat_banlist_item,
                            containerView, false)
                                    as ViewGroup
                    column = 0
                }
                // Each row layout must hold CheckBox children at positions 0 and 1.
                val checkBox = playerItem.getChildAt(column) as CheckBox
                val playerName = player.playerName
                checkBox.text = playerName
                // The box is ticked before the listener is attached, so filling in a freshly
                // inflated row fires no toggle.
                checkBox.isChecked = banlist.isBanned(playerName)
                checkBox.setOnCheckedChangeListener(UserChatToggleListener(this))
                // A row is complete after its second box, and the next player inflates a new one.
                if (++column == 2) {
                    rows.add(playerItem)
                    playerItem = null
                }
            }
        }

        // An odd count leaves a half-filled row. Its second box is made invisible, keeping its
        // space. For example, three other players give two rows, with one slot hidden.
        if (playerItem != null) {
            rows.add(playerItem)
            playerItem.getChildAt(1).visibility = View.INVISIBLE
        }

        // Old rows are removed first, so repeated resumes don't stack duplicates.
        containerView.removeAllViews()
        for (view in rows) {
            containerView.addView(view)
        }
    }

    override fun onPause() {
        super.onPause()
    }
}
