/*
 * Builds a lobby filter page for ring games: checkboxes and an interval slider edit a Profile
 * taken from the session's ring-game list, and changes are written straight into that Profile.
 * onAttach must run first to fetch the filter and lobby parameters. onContentInflated then finds
 * the views, copies the filter state into the checkboxes, attaches one shared listener and sets up
 * the blind slider. Checking a game type rebuilds the sorted blind levels from the selected types
 * and resets the slider. Chosen levels pass through setBlindRange, which stores the bounds and
 * updates the from/to labels.
 */
package com.fenbeza.ui

import android.app.Activity
import android.support.v4.view.ViewCompat
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView

import com.fenbeza.fragments.lobby.filters.ApplyBlindRangeAction
import com.fenbeza.fragments.lobby.filters.RingGamesCheckboxListener
import com.fenbeza.platform.R
import com.fenbeza.view.IntervalSlider

import java.util.TreeSet

class RingGamesFilterPage : BaseFilterFragment() {


    /**
     * Sorted, duplicate-free levels the slider indexes into. The array is rebuilt when game types
     * change, so slider indices only hold against the current array.
     */
    internal lateinit var blindLevels: Array<Stakes>
    /**
     * The Profile being edited. It is fetched in onAttach and changed in place, with no separate
     * save step in this class.
     */
    private lateinit var filter: Profile
    private lateinit var lobbyParams: ServerDataState
    private lateinit var gameTypeCaption: TextView
    private lateinit var gameTypeLimitBox: CheckBox
    private lateinit var gameTypeNoLimitBox: CheckBox
    private lateinit var gameTypeOmahaBox: CheckBox
    private lateinit var blindsCaption: TextView
    private lateinit var blindsFromCaption: TextView
    private lateinit var blindsFrom: TextView
    private lateinit var blindsToCaption: TextView
    private lateinit var blindsTo: TextView
    internal lateinit var blindsSlider: IntervalSlider
    private lateinit var buyInCaption: TextView
    private lateinit var buyInShortBox: CheckBox
    private lateinit var buyInNormalBox: CheckBox
    private lateinit var buyInDeepBox: CheckBox
    private lateinit var tablesCaption: TextView
    private lateinit var capacity2Box: CheckBox
    private lateinit var capacity4Box: CheckBox
    private lateinit var capacity6Box: CheckBox
    private lateinit var capacity10Box: CheckBox
    private lateinit var hideCaption: TextView
    private lateinit var hideEmptyBox: CheckBox
    private lateinit var hideFullBox: CheckBox
    private lateinit var centerContainer: ViewGroup


    companion object {


        /**
         * Maps each checkbox id to the filter setter it drives. Changes that arrive while
         * context.inflating is true are ignored. Ids not listed fall through the when with no
         * effect.
         */
        fun onFilterCheckChanged(context: RingGamesFilterPage, checkbox: CompoundButton, checked: Boolean) {
            if (!context.inflating) when (checkbox.id) {
                R.id.buy_in_deep -> context.filter.setBlocked(checked)
                R.id.buy_in_normal -> context.filter.online = checked
                R.id.buy_in_short -> context.filter.setVisible(checked)
                // Seat-count boxes pass their table size to setMembership, the same value read
                // back through containsId when the page is built.
                R.id.capacity_10 -> context.filter.setMembership(10, checked)
                R.id.capacity_2 -> context.filter.setMembership(2, checked)
                R.id.capacity_4 -> context.filter.setMembership(4, checked)
                R.id.capacity_6 -> context.filter.setMembership(6, checked)
                // game types: 0 = limit, 2 = no limit, 3 = pot limit omaha
                R.id.game_type_limit -> {
                    context.filter.setFlag(0, checked)
                    // A game-type change alters which blind arrays are merged, so the levels and
                    // slider are rebuilt and the range is reset to the full span.
                    context.refreshBlinds()
                }
                R.id.game_type_no_limit -> {
                    context.filter.setFlag(2, checked)
                    context.refreshBlinds()
                }
                R.id.game_type_omaha -> {
                    context.filter.setFlag(3, checked)
                    context.refreshBlinds()
                }
                // the boxes are checked when empty/full tables are hidden
                R.id.hide_empty -> context.filter.setFriend(!checked)
                R.id.hide_full -> context.filter.setVerified(!checked)
            }
        }


        @JvmStatic
        fun getBlindLevels(page: RingGamesFilterPage): Array<Stakes> = page.blindLevels

        // The slider's new indices become the filter's blind range.
        @JvmStatic
        fun getMinBlindLevel(page: RingGamesFilterPage, levels: Array<Stakes>, min: Int, max: Int) =
            page.setBlindRange(levels, min, max)

        /**
         * Renders a level as small/big. With shorten true, a level whose amounts format as 1 and 2
         * gives "$1/2"; the flag controls only the dollar prefix.
         */
        private fun formatBlind(blinds: Stakes, shorten: Boolean): String =
            StringBuilder().also {
                if (shorten) it.append("$")
            }.append(ChipFormatter.formatAmount(blinds.small)).append("/")
                .append(ChipFormatter.formatAmount(blinds.big)).toString()


    }


    override fun getContentLayoutId(): Int = R.layout.filter_ring


    /**
     * Exposes the same Profile instance the page edits, not a copy made here.
     */
    override val filterParams: LobbyItem get() = filter


    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Both values come from the engine session before any view work, because onContentInflated
        // and the check handler depend on them; the ring-game filter is chosen by the lobby switch
        // state.
        lobbyParams = engine.session.lobbyParams
        filter = engine.session.ringGames.getFilter(LobbyBaseFragment.isLobbySwitchOn()) as Profile
    }


    override fun onContentInflated(contentView: View) {
        gameTypeCaption = ViewUtils3.find(contentView, R.id.game_type_caption) as TextView
        gameTypeLimitBox = ViewUtils3.find(contentView, R.id.game_type_limit) as CheckBox
        gameTypeNoLimitBox = ViewUtils3.find(contentView, R.id.game_type_no_limit) as CheckBox
        gameTypeOmahaBox = ViewUtils3.find(contentView, R.id.game_type_omaha) as CheckBox
        blindsCaption = ViewUtils3.find(contentView, R.id.blinds_caption) as TextView
        blindsFromCaption = ViewUtils3.find(contentView, R.id.blinds_from_caption) as TextView
        blindsFrom = ViewUtils3.find(contentView, R.id.blinds_from) as TextView
        blindsToCaption = ViewUtils3.find(contentView, R.id.blinds_to_caption) as TextView
        blindsTo = ViewUtils3.find(contentView, R.id.blinds_to) as TextView
        blindsSlider = ViewUtils3.find(contentView, R.id.blinds_interval_slider) as IntervalSlider
        buyInCaption = ViewUtils3.find(contentView, R.id.buy_in_caption) as TextView
        buyInShortBox = ViewUtils3.find(contentView, R.id.buy_in_short) as CheckBox
        buyInNormalBox = ViewUtils3.find(contentView, R.id.buy_in_normal) as CheckBox
        buyInDeepBox = ViewUtils3.find(contentView, R.id.buy_in_deep) as CheckBox
        tablesCaption = ViewUtils3.find(contentView, R.id.tables_caption) as TextView
        capacity2Box = ViewUtils3.find(contentView, R.id.capacity_2) as CheckBox
        capacity4Box = ViewUtils3.find(contentView, R.id.capacity_4) as CheckBox
        capacity6Box = ViewUtils3.find(contentView, R.id.capacity_6) as CheckBox
        capacity10Box = ViewUtils3.find(contentView, R.id.capacity_10) as CheckBox
        hideCaption = ViewUtils3.find(contentView, R.id.hide_caption) as TextView
        hideEmptyBox = ViewUtils3.find(contentView, R.id.hide_empty) as CheckBox
        hideFullBox = ViewUtils3.find(contentView, R.id.hide_full) as CheckBox
        centerContainer = ViewUtils3.find(contentView, R.id.filter_center_container) as ViewGroup

        // Checkbox states are copied from the filter before setListener attaches the shared
        // listener below.
        with(gameTypeLimitBox) {
            val limit = filter.getFlag(0)
            isChecked = limit
        }
        with(gameTypeNoLimitBox) {
            val noLimit = filter.getFlag(2)
            isChecked = noLimit
        }
        with(gameTypeOmahaBox) {
            val omaha = filter.getFlag(3)
            isChecked = omaha
        }
        with(buyInShortBox) {
            val short = filter.isVisible()
            isChecked = short
        }
        with(buyInNormalBox) {
            val normal = filter.online
            isChecked = normal
        }
        with(buyInDeepBox) {
            val deep = filter.isBlocked()
            isChecked = deep
        }
        with(capacity2Box) {
            val c2 = filter.containsId(2)
            isChecked = c2
        }
        with(capacity4Box) {
            val c4 = filter.containsId(4)
            isChecked = c4
        }
        with(capacity6Box) {
            val c6 = filter.containsId(6)
            isChecked = c6
        }
        with(capacity10Box) {
            val c10 = filter.containsId(10)
            isChecked = c10
        }
        // The inverted read mirrors the inverted write in onFilterCheckChanged, so a round trip
        // keeps the filter value unchanged.
        with(hideEmptyBox) {
            val success = !filter.isFriend()
            isChecked = success
        }
        with(hideFullBox) {
            val success = !filter.isVerified()
            isChecked = success
        }
        ViewUtils3.setListener(
            listOf(
                gameTypeLimitBox,
                gameTypeNoLimitBox,
                gameTypeOmahaBox,
                buyInShortBox, buyInNormalBox, buyInDeepBox,
                capacity2Box, capacity4Box, capacity6Box, capacity10Box,
                hideEmptyBox, hideFullBox
            ),
            RingGamesCheckboxListener(this)
        )
        blindLevels = buildBlindLevels()
        val smallBlind = filter.lastSeen
        // lowestBI is the first level whose big blind is at least the stored lower bound.
        // highestBI is the last level whose big blind is at most the stored upper bound. A miss
        // gives 0. For big blinds 2, 4, 10 and stored bounds 3 and 10, lowestBI is 1 and highestBI
        // is 2.
        var lowestBI = blindLevels.indices.firstOrNull {
            smallBlind <= blindLevels[it].big
        } ?: 0
        val bigBlind = filter.joinedAt
        var highestBI = blindLevels.indices.reversed().firstOrNull {
            bigBlind >= blindLevels[it].big
        } ?: 0
        if (blindLevels.isEmpty()) {
            // nothing selected: fall back to the no limit levels
            val gameKind = filter.kind
            blindLevels = lobbyParams.getArrayFor(gameKind, 2)
            // The fallback array gets its full range, replacing the indices computed against the
            // empty array.
            highestBI = blindLevels.size - 1
            lowestBI = 0
        }
        // The slider's range is handed to ViewUtils3.post together with the slider, while
        // setBlindRange below updates the filter and labels at once.
        ViewUtils3.post(
            blindsSlider,
            ApplyBlindRangeAction(this, lowestBI, highestBI)
        )
        setBlindRange(blindLevels, lowestBI, highestBI)
        blindsSlider.setListener(ListUpdateListener(this))
    }


    /**
     * Gets centerContainer's bounds relative to view from both screen positions, then uses them to
     * build a QuadSeparatorDrawable background. For example, view at (0,100) and a 300x200
     * container at (20,160) give top 60, bottom 260, left 20 and right 320. Both views need a size
     * for the bounds to be meaningful.
     */
    override fun bindContentView(view: View) {
        val frameOrigin = IntArray(2)
        view.getLocationOnScreen(frameOrigin)
        val contentOrigin = IntArray(2)
        centerContainer.getLocationOnScreen(contentOrigin)
        val topY = contentOrigin[1] - frameOrigin[1]
        val bottomY = topY + centerContainer.height
        val leftX = contentOrigin[0] - frameOrigin[0]
        val rightX = leftX + centerContainer.width
        ViewCompat.setBackground(
            view,
            QuadSeparatorDrawable(view.resources, topY, bottomY, leftX, rightX)
        )
    }


    /**
     * Rebuilds the levels for the current game types and falls back to the no-limit levels when
     * none are selected. It then resizes the slider and selects the whole range, so previously
     * chosen bounds are replaced.
     */
    private fun refreshBlinds() {
        blindLevels = buildBlindLevels()
        if (blindLevels.isEmpty()) {
            val gameKind = filter.kind
            blindLevels = lobbyParams.getArrayFor(gameKind, 2)
        }
        val highestBI = blindLevels.size - 1
        blindsSlider.setCapacity(blindLevels.size, highestBI)
        setBlindRange(blindLevels, 0, highestBI)
    }


    /**
     * Merges the level arrays of each selected game type into a TreeSet. The result follows the
     * natural ordering of Stakes, and equal levels shared between types appear once. With no type
     * selected, the array is empty.
     */
    private fun buildBlindLevels(): Array<Stakes> {
        val blindSet = TreeSet<Stakes>()
        val gameKind = filter.kind
        if (filter.getFlag(0)) lobbyParams.let {
            val limitBB = it.getArrayFor(gameKind, 0)
            blindSet.addAll(limitBB)
        }
        if (filter.getFlag(2)) lobbyParams.let {
            val noLimitBB = it.getArrayFor(gameKind, 2)
            blindSet.addAll(noLimitBB)
        }
        if (filter.getFlag(3)) lobbyParams.let {
            val omahaBB = it.getArrayFor(gameKind, 3)
            blindSet.addAll(omahaBB)
        }
        return blindSet.toTypedArray()
    }


    /**
     * Stores the big blinds of both chosen levels as the filter's bounds, which onContentInflated
     * maps back to indices by big blind. Both indices must lie within range. The dollar prefix is
     * added only when filter.kind is 1.
     */
    private fun setBlindRange(range: Array<Stakes>, lowestBI: Int, highestBI: Int) {
        val smallBB = range[lowestBI]
        val bigBB = range[highestBI]
        filter.setLastSeen(smallBB.big)
        filter.setJoinedAt(bigBB.big)
        val dollars = filter.kind == 1
        blindsFrom.text = formatBlind(smallBB, dollars)
        blindsTo.text = formatBlind(bigBB, dollars)
    }


}
