/*
 * Builds a sidebar fragment whose views are bound by index to the items of a SidebarPresenter
 * taken from the host activity. onCreateView inflates and styles the fixed views (portal button,
 * lobby, quickstart, add-grid and options). onResume pairs each presenter item with a view,
 * inflating extra item views through putItem when the counts differ, applies enabled state,
 * restores the selection, starts the updater runnables and registers a broadcast receiver. onPause
 * undoes those links. Clicks reach onItemClick, which broadcasts a focus click for the selected
 * view and hands any other view to the presenter. The companion object exposes private views and
 * methods to Java helpers.
 */
package com.fenbeza.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.support.v7.widget.LinearLayoutCompat
import android.util.StateSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ScrollView
import com.fenbeza.platform.FenbeZa
import com.fenbeza.model.Menus
import com.fenbeza.platform.R
import com.fenbeza.ui.DrawableFactory
import com.fenbeza.ui.ViewUtils
import com.fenbeza.ui.EngineFragment
import com.fenbeza.ui.HideViewConsumer
import com.fenbeza.ui.ItemVisibilityConsumer
import com.fenbeza.ui.ScaledDrawable2
import com.fenbeza.ui.ScreenHost2
import com.fenbeza.ui.SidebarBlinkRunnable
import com.fenbeza.ui.SidebarItem
import com.fenbeza.ui.SidebarPresenter
import com.fenbeza.ui.SidebarRefreshRunnable
import com.fenbeza.ui.SidebarSelectionReceiver
import com.fenbeza.ui.SidebarVisibilityRunnable
import com.fenbeza.ui.ArrowDrawable
import com.fenbeza.ui.TrianglePointerDrawable
import com.fenbeza.ui.asColors
import com.fenbeza.ui.asDimensions
import com.fenbeza.ui.asResourceHolder
import com.fenbeza.ui.findView
import com.fenbeza.ui.onClick
import com.fenbeza.ui.onViewClick
import com.fenbeza.ui.setBackgroundCompat
import com.nineoldandroids.animation.ObjectAnimator
import com.nineoldandroids.animation.ValueAnimator

@Suppress("deprecation")
class SidebarFragment : EngineFragment() {

    lateinit var itemsContainer: LinearLayoutCompat
    lateinit var addGridItem: View
    lateinit var inflater: LayoutInflater
    lateinit var sidebar: SidebarPresenter
    /**
     * Last view passed to setItemSelected with selected true; it is not reset when a view is
     * deselected, so onItemClick keeps treating it as the current item.
     */
    var selectedItem: View? = null

    private lateinit var scroller: ScrollView
    private lateinit var scrollArrow: View
    private lateinit var lobbyItem: View
    private lateinit var quickstartItem: View
    /**
     * The order matters: setItemSelected matches index j here against the container index of the
     * selected view, so lobby must stay at 0 and quickstart at 1.
     */
    private lateinit var lobbyItems: Array<View>
    private lateinit var optionsItem: ViewGroup
    private lateinit var portalButton: Button
    private lateinit var optionsButton: ImageButton

    private var arrowScale: Float = 0.toFloat()
    private lateinit var arrowBgDrawable: TrianglePointerDrawable

    /**
     * These three hold this fragment; arrowUpdater's pending posts are dropped in onPause and
     * refreshItems, and the receiver is registered in onResume and unregistered in onPause.
     */
    private val syncReceiver = SidebarSelectionReceiver(this)
    private val arrowUpdater = SidebarBlinkRunnable(this)
    private val layoutUpdater: Runnable = SidebarRefreshRunnable(this)

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        this.inflater = activity.layoutInflater
        // The host activity must implement ScreenHost2, or this cast throws.
        this.sidebar = (activity as ScreenHost2).sidebarPresenter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.frag_sidebar, container, false)

        itemsContainer = root.findView(R.id.sidebar_items_container) as LinearLayoutCompat
        scroller = root.findView(R.id.sidebar_scroll) as ScrollView
        scrollArrow = root.findView(R.id.sidebar_bottom_arrow)

        lobbyItem = root.findView(R.id.sidebar_lobby)
        quickstartItem = root.findView(R.id.sidebar_quickstart)
        lobbyItems = arrayOf(lobbyItem, quickstartItem)

        addGridItem = root.findView(R.id.sidebar_add_grid)
        optionsItem = root.findView(R.id.sidebar_options) as ViewGroup
        portalButton = root.findView(R.id.sidebar_portal_myclub) as Button
        optionsButton = root.findView(R.id.sidebar_options_button) as ImageButton

        optionsButton.onClick { onItemClick(optionsItem) }
        // The menu button opens the sidebar menu (MenuFragment) at the lobby menu.
        root.findView(R.id.menu_button).onClick { engine.menuController.showMenu(Menus.LOBBY, Bundle()) }
        addGridItem.onViewClick(this::onItemClick)
        lobbyItem.onViewClick(this::onItemClick)
        quickstartItem.onViewClick(this::onItemClick)
        optionsItem.onViewClick(this::onItemClick)
        portalButton.onViewClick(this::onItemClick)
        if (FenbeZa.DEBUG) ViewUtils.enableLayoutAnimations(itemsContainer)

        arrowScale = resources.displayMetrics.density * 0.6f
        // Clearing the transformation method shows the button text exactly as given, with no
        // all-caps transform applied by the theme.
        portalButton.transformationMethod = null

        val context: Context = requireContext()
        // size is reused below for the options icon, so it holds two different dimensions in turn.
        var size = context.resources.asDimensions()[R.dimen.myclub_button_icon_size]
        val logo = context.asResourceHolder()[R.drawable.myclub_logo]
        logo.setBounds(0, 0, size, size)
        // SRC_IN keeps the logo's alpha shape but paints every opaque pixel white.
        logo.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
        portalButton.setCompoundDrawables(null, logo, null, null)

        val colBig = context.asColors()[R.color.colBigButton]
        val colBigLite = context.asColors()[R.color.colBigButtonLite]
        val colTitle = context.asColors()[R.color.colTitleBG]

        val layerUp = LayerDrawable(arrayOf<Drawable>(ColorDrawable(colBigLite), ArrowDrawable(colTitle)))
        val layerDown = LayerDrawable(arrayOf<Drawable>(ColorDrawable(colBig), ArrowDrawable(colTitle)))

        // StateListDrawable uses the first state that matches, so selected plus pressed must come
        // before selected alone and the wildcard must be last; only selected states get the arrow
        // layered over the colour.
        val buttonState = StateListDrawable()
        buttonState.addState(intArrayOf(android.R.attr.state_selected, android.R.attr.state_pressed), layerUp)
        buttonState.addState(intArrayOf(android.R.attr.state_selected), layerDown)
        buttonState.addState(intArrayOf(android.R.attr.state_pressed), ColorDrawable(colBigLite))
        buttonState.addState(StateSet.WILD_CARD, ColorDrawable(colBig))

        portalButton.setBackgroundCompat(buttonState)

        optionsButton.setBackgroundCompat(DrawableFactory.createLobbyPanelDrawable(context))
        lobbyItem.setBackgroundCompat(DrawableFactory.createSelectorDrawable(context, R.color.sb_lobby_triangle))
        addGridItem.setBackgroundCompat(DrawableFactory.createSelectorDrawable(context, R.color.sb_lobby_triangle))
        quickstartItem.setBackgroundCompat(DrawableFactory.createSelectorDrawable(context, R.color.sb_quickstart_triangle))
        optionsItem.setBackgroundCompat(DrawableFactory.createLobbyPanelDrawable(context))

        arrowBgDrawable = TrianglePointerDrawable()
        scrollArrow.setBackgroundCompat(arrowBgDrawable)

        val optionsIcon = context.asResourceHolder()[R.drawable.btn_wait_options]
        size = resources.asDimensions()[R.dimen.sidebar_options_icon_size]
        // Scales the icon to the target width, for example a 48 px wide icon and a 32 px size give
        // a scale of about 0.67.
        val scale = size.toFloat() / optionsIcon.intrinsicWidth
        optionsButton.setImageDrawable(ScaledDrawable2(optionsIcon, scale))
        return root
    }

    override fun onResume() {
        super.onResume()
        sidebar.fragment = this

        // Equal counts mean the container already holds one view per item, so each item is rebound
        // to its view in place with no inflating.
        if (getItemCount() == sidebar.items.size) {
            for (i in sidebar.items.indices) {
                sidebar.items[i].setItemView(getItemView(i))
            }
        } else {
            // Any children beyond the fixed five are taken out. For example, 7 container children
            // give a count of 8, so extra is 3 and children 2, 3 and 4 are removed.
            val extra = getItemCount() - 5 // 2 lobby, grid, options + myclub
            if (extra > 0) {
                itemsContainer.removeViews(2, extra)
                itemsContainer.childCount
            }

            // Items 0, 1 and 2 map to the portal button, lobby and quickstart, and the last item
            // maps to the container's last child.
            sidebar.items[0].setItemView(getItemView(0))
            sidebar.items[1].setItemView(getItemView(1))
            sidebar.items[2].setItemView(getItemView(2))
            sidebar.items[sidebar.items.size - 1].setItemView(getItemView(getItemCount() - 1))

            // The middle items are inflated in order; for 6 items, i runs 3 and 4 and views go in
            // at container index 2 and 3, ahead of add-grid. With 4 or fewer items the range is
            // empty.
            for (i in 3..sidebar.items.size - 2) {
                putItem(sidebar.items[i], i)
            }
        }

        // ifPresent runs the consumer only for items that currently have a view; disabled items
        // are hidden, and enabled ones are handed to a visibility consumer with the presenter.
        for (item in sidebar.items) {
            if (item.enabled) {
                item.itemViewOptional().ifPresent(ItemVisibilityConsumer<View>(sidebar, item))
            } else {
                item.itemViewOptional().ifPresent(HideViewConsumer.INSTANCE)
            }
        }

        // Only the first selected item is restored, even if several are flagged.
        val selected = sidebar.items.firstOrNull{ it.selected }
        if (selected != null) {
            setItemSelected(selected.itemView, true)
        }

        sidebar.listener?.onSidebarOpened()

        // The visibility runnable is posted to run 300 ms after resume, while the two updaters run
        // right away through the activity's UI thread.
        engine.environment.postDelayed(SidebarVisibilityRunnable(this), 300)
        requireActivity().runOnUiThread(arrowUpdater)
        requireActivity().runOnUiThread(layoutUpdater)

        val filter = IntentFilter("s.gr_c_sel").apply {
            addAction("s.gr_c_fin")
        }
        engine.broadcastManager.registerReceiver(syncReceiver, filter)
    }

    /**
     * Item views are cleared and the presenter's fragment link is dropped, so the presenter holds
     * no views of a paused fragment until onResume binds them again.
     */
    override fun onPause() {
        super.onPause()
        sidebar.listener?.onSidebarClosed()

        for (item in sidebar.items) {
            item.itemView = null
        }
        sidebar.fragment = null

        engine.environment.remove(arrowUpdater)
        engine.broadcastManager.unregisterReceiver(syncReceiver)
    }

    /**
     * Only one options control is visible at a time (updateArrowVisibility decides which), so the
     * selected state goes to the options button when it is visible and to the options item
     * otherwise.
     */
    private fun setOptionsSelected(selected: Boolean) {
        if (optionsButton.visibility == View.VISIBLE)
            optionsButton.isSelected = selected
        else
            optionsItem.isSelected = selected
    }

    /**
     * An index of -1 inserts before the last two container children; any other index i goes at i -
     * 1 because item 0 is the portal button, which lives outside the container. For example, i = 3
     * lands at container index 2.
     */
    fun putItem(item: SidebarItem, i: Int) {
        val res = item.layoutId
        resources.getResourceEntryName(res)
        val view: View = inflater.inflate(res, itemsContainer, false)
        view.onViewClick(this::onItemClick)
        setItemBackground(view, res)

        if (i == -1)
            itemsContainer.addView(view, itemsContainer.childCount - 2)
        else
            itemsContainer.addView(view, i - 1)

        item.setItemView(view)

        // The add-grid visibility is only recomputed while a screen switcher is attached. Otherwise
        // it keeps its last state.
        if (engine.activity.joinService != null) {
            addGridItem.visibility = if (engine.environment.isGridMode())
                View.VISIBLE else View.GONE
        }

        // Each insert triggers a refresh, so the layout and arrow state match the new child count.
        refreshItems()
    }

    /**
     * Only these layout kinds get a selector background; any other layout keeps the background it
     * was inflated with.
     */
    fun setItemBackground(view: View, res: Int) {
        when (res) {
            R.layout.sb_tour_table -> {
                val context: Context = requireContext()
                val selector = DrawableFactory.createSelectorDrawable(context, R.color.sb_tour_info_triangle)
                view.setBackgroundCompat(selector)
            }
            R.layout.sb_table_grid -> {
                val context: Context = requireContext()
                val selector = DrawableFactory.createSelectorDrawable(context, R.color.sb_table_grid)
                ViewUtils.setFadeDurations(selector as StateListDrawable, 150, 0)
                view.setBackgroundCompat(selector)
            }
            R.layout.sb_table, R.layout.sb_spin_lobby -> {
                val context: Context = requireContext()
                val selector = DrawableFactory.createSelectorDrawable(context, R.color.sb_table_triangle)
                ViewUtils.setFadeDurations(selector as StateListDrawable, 150, 0)
                view.setBackgroundCompat(selector)
            }
        }
    }

    /**
     * Drops any posted arrowUpdater before running both updaters directly on the calling thread.
     */
    fun refreshItems() {
        engine.environment.remove(arrowUpdater)
        layoutUpdater.run()
        arrowUpdater.run()
    }

    // The portal button counts as the first item
    private fun getItemCount() = itemsContainer.childCount + 1

    /**
     * For example, index 3 returns container child 2.
     */
    private fun getItemView(index: Int): View = when {
        index == 0 -> portalButton
        else -> itemsContainer.getChildAt(index - 1)
    }

    /**
     * Compares by identity, so only these exact view instances count as lobby items.
     */
    fun isLobbyItem(view: View) = view === lobbyItem || view === quickstartItem

    /**
     * A selected view found in the container is marked selected itself, or the options control is
     * when it is the last child. A view not in the container (index -1) always selects the portal
     * button. Selecting lobby or quickstart (index 0 or 1) shows only that one and updates its
     * enabled flag in the presenter.
     */
    fun setItemSelected(view: View, selected: Boolean) {
        if (selected) {
            selectedItem = view
            val i = itemsContainer.indexOfChild(selectedItem)
            if (i != -1) {
                if (i < 2) {
                    for (j in lobbyItems.indices) {
                        lobbyItems[j].visibility = if (j == i) View.VISIBLE else View.GONE
                        sidebar.setItemEnabled(lobbyItems[j], lobbyItems[j].visibility == View.VISIBLE)
                    }
                }
                if (i == itemsContainer.childCount - 1) {
                    setOptionsSelected(true)
                } else {
                    selectedItem!!.isSelected = true
                }
            } else {
                portalButton.isSelected = true
            }
        } else {
            if (view === optionsItem) {
                setOptionsSelected(false)
            } else {
                view.isSelected = false
            }
        }
    }

    fun animateOptionsButton(spin: Boolean) {
        // Uses the standalone options button when it is visible, otherwise the first child of the
        // options item, which must be an ImageButton.
        val button = if (optionsButton.visibility == View.VISIBLE) optionsButton
            else optionsItem.getChildAt(0) as ImageButton
        if (spin) {
            if (!FenbeZa.DEBUG) {
                // Cycles the drawable level from 0 to 10000 once a second, forever. The animator
                // is kept in the button's tag so the stop branch can cancel it; debug builds never
                // start or cancel it.
                val valAnim = ObjectAnimator.ofInt(button.drawable, "level", 0, 10000).setDuration(1000)
                valAnim.repeatCount = ValueAnimator.INFINITE
                valAnim.repeatMode = ValueAnimator.RESTART
                valAnim.start()
                button.tag = valAnim
            }
        } else {
            if (!FenbeZa.DEBUG && button.tag != null) {
                (button.tag as ObjectAnimator).cancel()
            }
        }
    }

    /**
     * Clicking the current selection sends a focus-click broadcast instead of notifying the
     * presenter again.
     */
    private fun onItemClick(v: View) {
        if (v === selectedItem) {
            engine.broadcastManager.sendBroadcast(Intent("sb.focus_click"))
        } else {
            sidebar.notifyItemClicked(v)
        }
    }

    /**
     * Adds one fixed item height for each visible container child except the last. If the sum
     * reaches the scroller height minus the bottom panel height, it shows the arrow and moves
     * options into the list; otherwise it hides the arrow and shows the options button. For
     * example, 5 visible items of 48 px give 240, and a 400 px scroller with a 120 px panel gives
     * 280, so the arrow stays hidden.
     */
    private fun updateArrowVisibility() {
        if (scroller.height > 0) {
            var totalHeight = 0
            for (i in (0 until itemsContainer.childCount - 1)
                    .filter{ i -> itemsContainer.getChildAt(i).visibility == View.VISIBLE }) {
                totalHeight += resources.asDimensions()[R.dimen.sidebar_item_height]
            }

            if (totalHeight >= scroller.height - resources.asDimensions()[R.dimen.lobby_bottom_panel_height]) {
                scrollArrow.visibility = View.VISIBLE
                // In either layout, options appear only while the session has a non-empty user
                // login.
                optionsItem.visibility = if (ViewUtils.isNotEmpty(engine.session.session.userLogin)) View.VISIBLE else View.GONE
                optionsButton.visibility = View.GONE
                return
            }
        }
        // Also reached while the scroller has no height yet, before its first layout pass.
        scrollArrow.visibility = View.INVISIBLE
        optionsItem.visibility = View.GONE
        optionsButton.visibility = if (ViewUtils.isNotEmpty(engine.session.session.userLogin)) View.VISIBLE else View.GONE
    }

    companion object {
        private const val logTag = "mopo-frag.sidebar"

        // Static accessors for the Java runnables and listeners that work on the sidebar's views.
        @JvmStatic
        fun getItemsContainer(fragment: SidebarFragment): LinearLayoutCompat = fragment.itemsContainer

        @JvmStatic
        fun getAddGridItem(fragment: SidebarFragment): View = fragment.addGridItem

        @JvmStatic
        fun getSidebar(fragment: SidebarFragment): SidebarPresenter = fragment.sidebar

        @JvmStatic
        fun getScroller(fragment: SidebarFragment): ScrollView = fragment.scroller

        @JvmStatic
        fun getScrollArrow(fragment: SidebarFragment): View = fragment.scrollArrow

        @JvmStatic
        fun getArrowBgDrawable(fragment: SidebarFragment): TrianglePointerDrawable = fragment.arrowBgDrawable

        @JvmStatic
        fun onItemClick(fragment: SidebarFragment, view: View) = fragment.onItemClick(view)

        @JvmStatic
        fun updateArrowVisibility(fragment: SidebarFragment) = fragment.updateArrowVisibility()
    }
}
