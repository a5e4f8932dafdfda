/*
 * Shows one joined table as a full screen and keeps it wired to the engine only while the screen
 * is resumed. onAttach looks up the table by the screen's first table id and reads the size and
 * compact flag from the arguments. onCreateView builds the table view, the chat preview, the
 * share, history and menu buttons from those values. onResume attaches the table to the view and
 * registers the table, timer, session and broadcast listeners, and onPause removes each of them
 * again. Every dialog shares one container and one tag, so onDone can pass a back or done action
 * to whichever dialog is showing.
 */
package com.fenbeza.ui

import android.app.Activity
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.support.v4.view.ViewCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import com.fenbeza.fragments.social.SocialsAuthFragment
import com.fenbeza.fragments.table.HandHistoryFragment
import com.fenbeza.fragments.table.TableFragmentInit1
import com.fenbeza.fragments.table.TableFragmentInit2
import com.fenbeza.fragments.table.TableFragmentInit3
import com.fenbeza.fragments.table.TableFragmentInit4
import com.fenbeza.fragments.table.TableFragmentOnCreateView1
import com.fenbeza.fragments.table.TableFragmentSit2
import com.fenbeza.platform.FenbeZa
import com.fenbeza.platform.R
import com.fenbeza.view.ZoomViewGroup
import com.fenbeza.view.table.TableView
import com.fenbeza.view.table.metrics.TableSize
import android.support.v4.content.ContextCompat

/**
 * Table screen for a single table: binds one TablePlayer to its view while resumed, and hosts
 * all table dialogs in R.id.table_frags_root under the shared tag "table.dialog".
 */
open class TableFragment : EngineFragment(), SidebarSource, DoneListener, ActionListener {
    /**
     * Set in onAttach, so it must not be read before attach; the lateinit access throws until
     * then.
     */
    lateinit var table: TablePlayer
    protected lateinit var rootView: ViewGroup
    lateinit var tableView: TableView
        protected set
    protected lateinit var handHistoryButton: ImageButton
    protected lateinit var screenshotButton: ImageButton
    protected lateinit var menuButton: ImageButton
    lateinit var smallChatView: TextView
    /**
     * Null while no hand history is loaded; onDialogsChanged re-enables the history button only in
     * that case, and onHandHistoryClosed resets it to null.
     */
    @JvmField
    var handHistory: TableHands? = null
    /**
     * Taken from TableSize.values() by the index stored in the arguments, and fixed for the
     * fragment's life.
     */
    protected lateinit var size: TableSize
    protected var isCompact: Boolean = false
    /**
     * Private and only read or cleared through the companion's isReserving and clearReserving.
     */
    private var reserving: Boolean = false
    @JvmField
    val logTag: String = RING_TAG
    /**
     * Registered in onResume and unregistered in onPause under the same key condition, so the two
     * calls pair up.
     */
    private val ringReceiver = SeatBroadcastReceiver(this)
    private val tableListener: HistoryListener = ChatBoxListener(this)
    /**
     * Initialised during construction through the open createTableCallback, so an override runs
     * before any subclass property is initialised.
     */
    private val tableCallback: TablePlayerListener = createTableCallback()
    /**
     * Installed on the table view at every onResume.
     */
    private var touchListener: ActionsOverlayListener = TableCallbacks2(this)
    /**
     * Added to the session controller in onResume and removed in onPause.
     */
    private val idleListener = TableTimerTask(this)

    final override fun getSidebar(): TablePlayer = table

    /**
     * The activity check skips the redraw once the fragment is detached; tableView itself is only
     * set in onCreateView.
     */
    fun redrawTable() {
        if (this.activity != null) {
            this.tableView.redraw()
        }
    }

    /**
     * Subclasses may supply another listener, but because it is called from a property initialiser
     * it must not rely on the subclass's own fields.
     */
    protected open fun createTableCallback(): TablePlayerListener {
        return TableEventListener(this)
    }

    override fun onAttach(act: Activity) {
        super.onAttach(act)
        // Throws the error built by ChatErrorFactory when the engine has no joined table for that
        // id; any joined table that is not a TablePlayer fails the cast.
        this.table = (engine.getJoinedTable(screenInfo.tableIds[0]).orElseThrow(ChatErrorFactory(this)) as TablePlayer)
        val size = TableSize.values()
        // An index outside the enum's range throws here.
        this.size = size[ScreenBundles.getSize(arguments)]
        this.isCompact = arguments.isCompactTable()
        this.screenInfo
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.rootView = (inflater.inflate(
                if (this.isCompact) R.layout.frag_table_small else R.layout.frag_table,
                container,
                false) as ViewGroup)
        // The chosen layout decides the size classes, but both layouts must provide every id
        // looked up below.
        this.tableView = (ViewUtils3.find(this.rootView, R.id.table_control) as TableView)
        tableView.applyTableSize(size)
        tableView.setOverlayEnabled(this.isCompact)
        this.tableView.loadGame(table)
        var view = this.tableView as View
        var background = createBackground(tableView.tableSize)
        ViewCompat.setBackground(view, background)
        this.smallChatView = (ViewUtils3.find(this.rootView, R.id.table_small_chat) as TextView)
        view = smallChatView
        // The chat preview background layers chat_bg under a corner triangle inset by 4.
        var fn = CornerTriangleDrawable(3, 15, -1)
        fn.setInset(4)
        ViewCompat.setBackground(view, LayerDrawable(arrayOf<Drawable>(context.asResourceHolder().drawable(R.drawable.chat_bg), fn)))
        ViewUtils3.onClick(this.smallChatView, TableFragmentInit1(this))
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            // Only on these old platforms the phoneModel setting must exist, since the !! throws
            // when it is missing.
            if (this.engine.settings.getString("phoneModel")!!.contains("large/hdpi")) {
                // These widths are raw pixels set on the layout params: 240 for compact, 400
                // otherwise.
                smallChatView.layoutParams.width = if (this.isCompact) 240 else 400
            }
        }
        this.screenshotButton = (ViewUtils3.find(this.rootView, R.id.table_page_share_button) as ImageButton)
        // Below this level the share button gets no click handler and keeps whatever visibility
        // the layout gives it.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            ViewUtils3.onClick(this.screenshotButton, TableFragmentInit2(this))
            this.screenshotButton.visibility = View.VISIBLE
        }
        this.handHistoryButton = (ViewUtils3.find(this.rootView, R.id.table_hand_history) as ImageButton)
        ViewUtils3.setOnViewClick(this.handHistoryButton, TableFragmentInit3(this))
        val btnHist: Drawable = context.asResourceHolder().drawable(R.drawable.btn_history)
        val btnScreen: Drawable = context.asResourceHolder().drawable(R.drawable.btn_screenshot)
        val size = resources.asDimensions().pixelSize(if (this.isCompact) R.dimen.table_menu_btn_size_small else R.dimen.table_menu_btn_size)
        val margin = resources.asDimensions().pixelSize(if (this.isCompact) R.dimen.table_menu_btn_margin_small else R.dimen.table_menu_btn_margin)
        // Each icon is scaled so its height equals the button plus its two margins. For example,
        // size 40 and margin 4 give w = 48, and a 96-pixel-high drawable gets scale 0.5.
        val w = margin * 2 + size
        var histScale = w.toFloat() / btnHist.intrinsicHeight
        var screenScale = w.toFloat() / btnScreen.intrinsicHeight
        this.handHistoryButton.setImageDrawable(ScaledDrawable(btnHist, histScale))
        this.screenshotButton.setImageDrawable(ScaledDrawable(btnScreen, screenScale))
        this.menuButton = (ViewUtils3.find(this.rootView, R.id.table_menu_btn) as ImageButton)
        // The menu button's existing image becomes the bottom layer, and the triangle is drawn
        // over it.
        val mdbBackground: Drawable = this.menuButton.drawable
        val triWidth: Int = resources.asDimensions().pixelSize(if (this.isCompact) R.dimen.table_menu_btn_triangle_width_small else R.dimen.table_menu_btn_triangle_width)
        val triPad: Int = resources.asDimensions().pixelSize(if (this.isCompact) R.dimen.table_menu_btn_triangle_padding_small else R.dimen.table_menu_btn_triangle_padding)
        fn = CornerTriangleDrawable(1, triWidth, -1)
        fn.setInset(triPad)
        this.menuButton.setImageDrawable(LayerDrawable(arrayOf<Drawable>(mdbBackground, fn)))
        ViewUtils3.onClick(this.menuButton, TableFragmentInit4(this))
        view = ViewUtils3.find(this.rootView, R.id.table_zoom)
        val zoomGroup: ZoomViewGroup = (view as ZoomViewGroup)
        zoomGroup.addListener(TableFragmentOnCreateView1(this))
        // The same call is repeated in onResume, and onPause reverses it with true.
        this.table.setRealPlayer(false)
        return this.rootView
    }

    protected open fun createBackground(size: TableSize): Drawable {
        // Subclasses can override this to change the background. The style comes from the metrics
        // for the given size.
        return TableBackgroundHelper.getTableBackground(context, TableMetricsFactory.forSize(size).backgroundStyle, -8512768.toInt())
    }

    override fun onResume() {
        super.onResume()
        table.stage
        // The view is attached first, so listeners registered next can already redraw it.
        tableView.attachGame(table)
        this.tableView.setListener(touchListener)
        table.pendingActions.attach(tableListener)
        table.addListener(tableCallback)
        table.setRealPlayer(false)
        val panel = table.turnHandler
        // The flag handed to the panel is true only when the game settings are ready and the table
        // is shown in the SMALL size.
        val stats = table.gameHost.settings.isReady() && this.size == TableSize.SMALL
        // The timer state is read before the new panel is installed. It is then fed to onTimeLeft,
        // so the panel starts from the current remaining time rather than waiting for the next
        // tick.
        val state: Long = panel.getTimerState()
        panel.table.tableKey.hasPrimary()
        panel.timerListener = ActionPanel(panel, stats, rootView)
        panel.onTimeLeft(state)
        if (!this.table.ready) {
            TableNotificationHelper.showTableHint(this.table)
        }
        engine.sessionController.addListener(idleListener)
        // The preview is refreshed after the listeners are in place. From then on, changes arrive
        // through the companion's onChatChanged.
        this.updateSmallChat()
        // -1 means no reservation. A reservation survives a pause only while the player is not
        // playing; otherwise it is cleared here.
        if (table.reservedSeat != -1 && !table.isPlaying) {
            table.getSeatOpt(table.reservedSeat).observe(TableRefreshListener(this),
                    TableLayoutTask(table, this))
        } else {
            this.table.reservedSeat = -1
        }
        // The receiver listens for the "a.t.rs" action. It is used only for non-temporary tables
        // without a primary key, and onPause must test the same condition to unregister it.
        if (!table.tableKey.temporary) {
            if (!table.tableKey.hasPrimary()) {
                this.engine.broadcastManager.registerReceiver(ringReceiver, IntentFilter("a.t.rs"))
            }
        }
    }

    /**
     * Returning true asks the base class for the engine listener on every table screen; the method
     * is final.
     */
    final override fun needsEngineListener(): Boolean {
        return true
    }

    override fun onPause() {
        // Undoes onResume step by step, and also clears the turn handler's callbacks, which
        // onResume never sets.
        super.onPause()
        this.tableView.detachGame()
        table.pendingActions.detach(tableListener)
        table.removeListener(tableCallback)
        table.setRealPlayer(true)
        val turnHandler = table.turnHandler
        val panelHandler = turnHandler.timerListener
        // The old panel is marked suppressed before it is dropped, so a panel still referenced
        // elsewhere stops acting.
        if (panelHandler != null) panelHandler.suppressed = true
        turnHandler.timerListener = null
        this.table.turnHandler.callbacks = null
        engine.sessionController.removeListener(idleListener)
        if (!table.tableKey.temporary) {
            if (!this.table.tableKey.hasPrimary()) {
                this.engine.broadcastManager.unregisterReceiver(ringReceiver)
            }
        }
    }

    private fun updateSmallChat() {
        // In stage 5, a non-null timer message takes the preview's place; otherwise the preview is
        // built from the pending actions in the compact or full style.
        if (table.stage == 5.toByte() && table.timer.message() != null) {
            this.smallChatView.setText(this.table.timer.message())
        } else {
            this.smallChatView.setText(ChatPreviewFormatter.formatChatPreview(this.table.pendingActions, this.context, isCompact))
        }
    }

    /**
     * The deposit flag comes from the caller and the free-game flag from the table. Using replace
     * with the shared tag swaps out any open dialog.
     */
    fun showError(errorStr: String, z: Boolean) {
        val z1 = table.isFreeGame()
        val f = ErrorDialogFragment()
        val bundle = Bundle()
        bundle.putString(ErrorDialogFragment.getMessageArgKey(), errorStr)
        bundle.putBoolean(ErrorDialogFragment.getDepositArgKey(), z)
        bundle.putBoolean(ErrorDialogFragment.getPmArgKey(), z1)
        f.arguments = bundle
        this.childFragmentManager.beginTransaction().setCustomAnimations(R.anim.dlg_expand_from_center, R.anim.dlg_collapse_to_center).replace(R.id.table_frags_root, f, "table.dialog").commit()
    }

    /**
     * Shown after a successful seat reservation. It is open, so subclasses can show something
     * else.
     */
    open fun showFadeFragment() {
        this.childFragmentManager.beginTransaction().setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out).replace(R.id.table_frags_root, WaitSitParamsDialogFragment(), "table.dialog").commit()
    }

    /**
     * Checks run in a fixed order: a pending social sign-in first, then seatState 8, then any open
     * table dialog, and only then the seat-state switch. A seatState without a branch does
     * nothing.
     */
    override fun onDone() {
        val authFragment = this.childFragmentManager.findFragmentByTag("social_auth") as SocialsAuthFragment?
        if (authFragment != null) {
            authFragment.close()
            val dialog = this.childFragmentManager.findFragmentByTag("table.dialog")
            if (dialog != null) {
                // While a social sign-in fragment exists, the open dialog is assumed to be the
                // share dialog; any other dialog fails this cast.
                val dialog1 = dialog as ShareScreenDialog
                val authResult = authFragment.network
                dialog1.socialsPanel.showSocialStatus(authResult)
            }
        } else if (table.seatState == 8) {
            this.engine.switcherHolder.get().refresh()
        } else {
            val d = this.childFragmentManager.findFragmentByTag("table.dialog")
            if (d != null) {
                (d as DoneListener).onDone()
            } else when (table.seatState) {
                0 -> {
                    // While playing, leaving needs confirmation through LeaveTableDialog; when not
                    // playing, the player leaves at once and the switcher refreshes.
                    if (table.isPlaying) {
                        this.childFragmentManager.beginTransaction().setCustomAnimations(R.anim.dlg_expand_from_center, R.anim.dlg_collapse_to_center).replace(R.id.table_frags_root, LeaveTableDialog(), "table.dialog").commit()
                    } else {
                        table.leaveTable()
                        engine.switcherHolder.get().refresh()
                    }
                }
                1, 3, 8 -> {
                    table.leaveTable()
                    engine.switcherHolder.get().refresh()
                }
                2 -> engine.switcherHolder.get().refresh()
            }
        }
    }

    final override fun onConfirm() {
        // This confirmed path leaves without refreshing the switcher, unlike the direct branches
        // of onDone.
        this.table.leaveTable()
    }

    open fun createMenuFragment(isCompact: Boolean): TableMenuFragment {
        val frag = TableMenuFragment()
        frag.arguments = Bundle()
        // The menu gets size -1 and only the compact flag.
        ScreenBundles.putSize(frag.arguments, -1, isCompact)
        return frag
    }

    /**
     * Called by HandHistoryLoaderFragment when loading is over: the button stops spinning, and
     * without a loaded history it can be pressed again.
     */
    fun onDialogsChanged() {
        (handHistoryButton.tag as? Animator2)?.cancel()
        handHistoryButton.tag = null
        // The animation can stop part-way through a turn, so the button is turned back to face
        // forward.
        handHistoryButton.rotationY = 0f
        if (handHistory == null) {
            handHistoryButton.isEnabled = true
        }
    }

    fun onHandHistoryClosed(hhf: HandHistoryFragment) {
        handHistory = null
        this.handHistoryButton.setEnabled(true)
        // Only the history fragment is removed, with no enter animation and a slide-out exit.
        childFragmentManager.beginTransaction().setCustomAnimations(0, R.anim.slide_left_q).remove(hhf).commit()
    }

    internal fun runOnUiIfEnabled() {
        // Debug builds skip the task, and the activity must still be attached when this runs.
        if (!FenbeZa.DEBUG) {
            this.activity.runOnUiThread(ClearAnimationTask(this))
        }
    }

    fun shareScreenshot() {
        var bitmap: Bitmap? = null
        // When ViewCompat.isLaidOut is false no bitmap is made and no share dialog opens.
        if (ViewCompat.isLaidOut(this.tableView)) {
            bitmap = Bitmap.createBitmap(tableView.width, tableView.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            this.tableView.draw(canvas)
            val drawable = ContextCompat.getDrawable(this.tableView.getContext(), R.drawable.watermark_socials)

            // Append a black strip below the table with the watermark centred in it
            val h = drawable.intrinsicHeight / 8
            StringBuilder().append(bitmap.width).append(' ').append(bitmap.height).append(' ').append(drawable.intrinsicHeight)
            val bitmap2 = Bitmap.createBitmap(bitmap.width, bitmap.height + drawable.intrinsicHeight + h * 2, bitmap.config)
            drawable.setBounds(bitmap.width / 2 - drawable.intrinsicWidth / 2, bitmap.height + h, bitmap.width / 2 + drawable.intrinsicWidth / 2, bitmap2.height - h)
            val canvas2 = Canvas(bitmap2)
            canvas2.drawBitmap(bitmap, 0.0f, 0.0f, null)
            // The clip limits the fill colour to the new strip, leaving the copied table
            // untouched.
            canvas2.clipRect(0, bitmap.height, bitmap.width, bitmap2.height)
            canvas2.drawColor(-16777216)
            drawable.draw(canvas2)
            bitmap = bitmap2
        }
        if (bitmap != null) {
            // The finished bitmap goes into the session under "SHARE_SCREEN_DATA" instead of into
            // the dialog's arguments.
            this.engine.session.put("SHARE_SCREEN_DATA", bitmap)
            val f = ShareScreenDialog()
            val bundle = Bundle()
            // The share dialog is always given the SMALL size index together with the current
            // compact flag.
            ScreenBundles.putSize(bundle, TableSize.SMALL.index, this.isCompact)
            f.setArguments(bundle)

            val n = this.childFragmentManager.beginTransaction().setCustomAnimations(R.anim.dlg_expand_from_center, R.anim.dlg_collapse_to_center)
            n.replace(R.id.table_frags_root, f, "table.dialog")
            n.commit()
        }
    }

    protected fun setIcon(icon: Drawable) {
        val iconView = ViewUtils3.find(this.rootView, R.id.table_icon) as ImageView
        val w = resources.asDimensions().pixelSize(R.dimen.table_menu_btn_size_small)
        // The icon is scaled to half the small menu button size. With a 48-pixel button and a
        // 96-pixel icon, f = 0.25 and the icon draws 24 pixels high.
        val f = w.toFloat() / icon.intrinsicHeight / 2.0f
        iconView.setImageDrawable(ScaledDrawable(icon, f))
        iconView.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Inside a TableGridFragment no destroy broadcast is sent from here.
        if (parentFragment !is TableGridFragment) {
            this.broadcastDestroy()
        }
    }

    internal fun openHandHistory(view: View) {
        // The clicked view stays disabled until onDialogsChanged or onHandHistoryClosed enables it
        // again.
        view.isEnabled = false
        if (!FenbeZa.DEBUG) {
            if (handHistoryButton.visibility == View.VISIBLE) {
                runOnUiIfEnabled()
                // Spin the button endlessly while the history is loading
                val anim = PropertyAnimator.ofFloat(handHistoryButton, "rotationY", 0.0f, 360.0f)
                anim.repeatCount = -1
                anim.repeatMode = 1
                anim.setDuration(2000L)
                handHistoryButton.tag = anim
                anim.start()
            }
        }
        // The loader is added, not replaced, so an open dialog stays underneath.
        // commitAllowingStateLoss lets the call run even after the state is saved.
        childFragmentManager.beginTransaction().setCustomAnimations(0, 0)
                .add(R.id.table_frags_root, HandHistoryLoaderFragment(), "table.dialog").commitAllowingStateLoss()
    }

    internal fun openChat() {
        val transaction = childFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_from_down, R.anim.chat_hide)
        val compact = isCompact
        val frag = ChatFragment()
        frag.arguments = Bundle()
        ScreenBundles.putSize(frag.arguments, -1, compact)
        transaction.add(R.id.table_frags_root, frag, "table.dialog").commitAllowingStateLoss()
    }

    internal fun openMenu() {
        // A closed table gets no menu.
        if (!table.isClosed()) {
            childFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.table_menu_show, R.anim.table_menu_hide)
                    .replace(R.id.table_frags_root, createMenuFragment(isCompact), "table.dialog").commitAllowingStateLoss()
        }
    }

    /**
     * Leaves the table; the screens that show it close once the table is removed.
     */
    fun close() {
        table.leaveTable()
    }

    /**
     * Passing -1 clears the reservation without contacting the server. On a closed table, nothing
     * happens.
     */
    fun sit(seat: Int) {
        if (seat == -1) {
            table.reservedSeat = -1
        } else if (!table.isClosed()) {
            engine.router.recordEvent(7)
            // The seat is reserved before the server answers; failures clear it again in
            // onReserveResult.
            table.reservedSeat = seat
            // The request is built from the current table key; onReserveResult compares that same
            // key by identity.
            val request = TableSeat(table.tableKey, seat, true)
            engine.session.requests.send(request, TableFragmentSit2(this))
        }
    }

    internal fun onReserveResult(request: TableSeat, response: ReserveResponse?, e: Exception?) {
        val decrementIdleRes: () -> Unit = { }
        // A failed request drops the local reservation.
        if (e != null) {
            table.reservedSeat = -1
            decrementIdleRes()
        } else if (request.tableId !== table.tableKey) {
            decrementIdleRes()
        } else {
            // Success needs both no error text and the reserved flag. A refusal is expected to
            // carry errorText, since the !! below throws without it.
            if (response!!.errorText == null && response.reserved) {
                showFadeFragment()
            } else {
                showError(response.errorText!!, response.showDeposit)
                table.reservedSeat = -1
            }
        }
    }

    companion object {
        private val RING_TAG = "mopo-frag.table_ring"

        @JvmStatic
        fun isReserving(f: TableFragment): Boolean = f.reserving

        @JvmStatic
        fun clearReserving(f: TableFragment) {
            f.reserving = false
        }

        @JvmStatic
        fun sitAt(f: TableFragment, seat: Int) = f.sit(seat)

        @JvmStatic
        fun onChatChanged(f: TableFragment) = f.updateSmallChat()
    }
}
