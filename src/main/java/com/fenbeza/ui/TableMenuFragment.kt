/*
 * Shows an overlay menu for one table inside a parent fragment, using the TablePlayer that
 * onAttach takes from the parent, and choosing the compact layout from the arguments. onAttach
 * must run before onCreateView, because the layout, title, money icon and button visibility all
 * depend on table and small. The money line shows a fading progress view until the session
 * callback in MenuScreenListener leads to showMoney. Each button path ends in onDone, which
 * removes this fragment with a slide animation.
 */
package com.fenbeza.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.fenbeza.fragments.table.BackgroundClickAction
import com.fenbeza.fragments.table.BackgroundScaleListener
import com.fenbeza.fragments.table.FullScreenClickAction
import com.fenbeza.fragments.table.LeaveClickAction
import com.fenbeza.fragments.table.MenuScreenListener
import com.fenbeza.fragments.table.RebuyClickAction
import com.fenbeza.fragments.table.StandUpClickAction
import com.fenbeza.platform.R
import android.support.v4.view.ViewCompat
import com.fenbeza.ui.ViewPropertyAnimator.of

open class TableMenuFragment : EngineFragment(), DoneListener {
    lateinit var buttonRebuy: Button
    private lateinit var table: TablePlayer
    private var isRealMoney: Boolean = false
    private lateinit var backgroundView: View
    private lateinit var contentRoot: LinearLayout
    private lateinit var money: TextView
    private lateinit var moneyProgress: View
    private lateinit var tableTitle: TextView
    private lateinit var buttonStandUp: Button
    private lateinit var buttonLeave: Button
    private lateinit var buttonFullScreen: Button
    private var small = false

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // The cast throws if the parent is not a SidebarSource.
        this.table = (parentFragment as SidebarSource).sidebar
        this.small = ScreenBundles.isGridCompact(arguments)
    }

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(if (small) R.layout.frag_table_menu_small else R.layout.frag_table_menu, container, false)

        this.backgroundView = root.findViewById<View>(R.id.table_menu_background)
        this.contentRoot = root.findViewById<LinearLayout>(R.id.table_menu_content_root)
        this.money = root.findViewById<TextView>(R.id.table_menu_money)
        this.moneyProgress = root.findViewById<View>(R.id.table_menu_money_progress)
        this.tableTitle = root.findViewById<TextView>(R.id.table_title)
        this.buttonRebuy = root.findViewById<Button>(R.id.table_menu_rebuy_button)
        this.buttonStandUp = root.findViewById<Button>(R.id.table_menu_standup_button)
        this.buttonLeave = root.findViewById<Button>(R.id.table_menu_leave_button)
        this.buttonFullScreen = root.findViewById<Button>(R.id.table_menu_fullscreen_button)

        this.buttonFullScreen.setOnClickListener(FullScreenClickAction(this))
        this.buttonLeave.setOnClickListener(LeaveClickAction(this))
        this.buttonRebuy.setOnClickListener(RebuyClickAction(this))
        backgroundView.setOnTouchListener(LambdaTouchListener(BackgroundScaleListener(this)))
        backgroundView.setOnClickListener(BackgroundClickAction(this))
        this.buttonStandUp.setOnClickListener(StandUpClickAction(this))

        tableTitle.text = TableTextFormatter.formatTableInfo(context, table)

        val res = resources
        // The free-game flag chooses the money icon and is also passed to formatTimeRange in
        // showMoney.
        isRealMoney = !table.isFreeGame
        val moneyIconSize = res.asDimensions.dimension(if (small) R.dimen.table_menu_money_icon_size_small else R.dimen.table_menu_money_icon_size)

        val moneyDrawable = context.asResourceHolder.drawable(if (isRealMoney) R.drawable.game_mode_rm else R.drawable.game_mode_pm)
        // setCompoundDrawables uses the drawable's bounds as given, so they must be set here to
        // size the icon.
        moneyDrawable.setBounds(0, 0, moneyIconSize, moneyIconSize)
        money.setCompoundDrawables(moneyDrawable, null, null, null)

        // Full screen is only offered when the table sits inside the grid.
        buttonFullScreen.visibility = if (parentFragment!!.parentFragment is TableGridFragment) View.VISIBLE else View.GONE

        return root
    }

    public override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The seat buttons are shown only while the player is seated; otherwise they keep the
        // layout's defaults.
        if (table.isPlaying) {
            showSeatButtons()
        }
    }

    override fun onResume() {
        super.onResume()
        // The progress view fades in on every resume and stays until showMoney replaces it with
        // the money text.
        TableMenuFragment.fadeInProgress(moneyProgress)
        engine.session.session.runWithCallback(MenuScreenListener(this))
        // onPause clears the background, so each resume after a pause finds null and schedules the
        // refresh 400 ms later.
        if (backgroundView.background == null) {
            backgroundView.postDelayed(GridRefreshRunnable(this), 400)
        }
    }

    override fun onPause() {
        super.onPause()
        ViewCompat.setBackground(backgroundView, null)
    }

    open fun requestClose() {
        table.leaveTable()
    }

    open fun closeParentScreen() {
        (parentFragment as TableFragment).showFadeFragment()
    }

    fun onDetachClick() {
        requestDetails(this)
    }

    internal fun onLeaveClick() {
        // The menu is removed before the table is asked to leave.
        onDone()
        requestClose()
    }

    /**
     * The parent table asks for the sit parameters again, which opens the buy-in dialog.
     */
    internal open fun onRebuyClick() {
        onDone()
        closeParentScreen()
    }

    fun onStandupClick() {
        leaveTable(this)
    }

    fun onBackPressed() {
        onDone()
    }

    /**
     * Touches on the content are kept, so only a tap beside it reaches the background's click
     * listener and closes the menu.
     */
    fun onBackTouch(event: MotionEvent): Boolean {
        return isTouchInsideContent(this, event)
    }

    /**
     * final, so every subclass closes through the same removal and animations.
     */
    final override fun onDone() {
        fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_from_down, R.anim.table_menu_hide)
                .remove(this)
                .commit()
    }

    open fun showSeatButtons() {
        buttonRebuy.visibility = View.VISIBLE
        // Stand-up is hidden for tables whose key is temporary.
        buttonStandUp.visibility = if (table.tableKey.temporary) View.GONE else View.VISIBLE
    }

    companion object {

        @JvmStatic
        fun showMoney(menu: TableMenuFragment, config: NetworkConfig?, error: Exception?) {
            // Results are dropped on error, on missing config, or when the menu is no longer
            // visible by the time the callback arrives.
            if (error != null || !menu.isVisible || config == null) return
            menu.money.text = TableTextFormatter.formatTimeRange(config, menu.isRealMoney)
            menu.moneyProgress.visibility = View.GONE
            menu.money.visibility = View.VISIBLE
        }

        @JvmStatic
        fun leaveTable(menu: TableMenuFragment) {
            menu.onDone()
            menu.table.sendSeatUpdate()
        }

        @JvmStatic
        fun requestDetails(menu: TableMenuFragment) {
            // The action matches the filter that TableGridFragment registers for its details
            // receiver in onResume, and the table key travels serialized in the "id" extra.
            val intent = Intent("s.gr_c.det")
            intent.putExtra("id", menu.table.tableKey.serialize())
            menu.engine.broadcastManager.sendBroadcast(intent)
            menu.onDone()
        }

        @JvmStatic
        fun isTouchInsideContent(menu: TableMenuFragment, event: MotionEvent): Boolean {
            val bounds = Rect()
            // The global visible rect and rawX/rawY are both in screen coordinates, so they
            // compare directly.
            menu.contentRoot.getGlobalVisibleRect(bounds)
            return bounds.contains(event.rawX.toInt(), event.rawY.toInt())
        }

        @JvmStatic
        fun getBackgroundView(menu: TableMenuFragment): View {
            return menu.backgroundView
        }

        @JvmStatic
        fun fadeInProgress(progress: View) {
            ViewProperties.setAlpha(progress, 0f)
            progress.visibility = View.VISIBLE
            // The fade lasts 300 ms after a 500 ms delay, so a quick showMoney that hides the view
            // during the delay keeps the progress from ever appearing.
            of(progress).alpha(1f).duration(300).startDelay(500).start()
        }
    }
}
