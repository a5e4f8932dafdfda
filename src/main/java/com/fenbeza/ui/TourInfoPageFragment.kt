/*
 * Shows one tournament's info page: a header with its name and state, a paged set of tabs with a
 * tab strip, an action button that registers, unregisters or sits, and a breadcrumb message bar.
 * onAttach resolves the tournament and builds the pager adapter before onCreateView inflates and
 * binds the views. onResume attaches the tournament observer, the loop action and the page
 * listener, and onPause detaches them again. Helper callbacks and runnables reach the private
 * state through the companion's static functions. The registering flag blocks button refreshes and
 * join requests while a join runs, and updatePending postpones tab strip refreshes.
 */
package com.fenbeza.ui

import android.app.Activity
import android.content.res.Resources
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.fenbeza.model.ScreenInfo
import com.fenbeza.platform.R
import com.fenbeza.view.pagertabs.PagerTabStrip
import com.fenbeza.view.sidebar.GridSidebarView
import com.fenbeza.view.sidebar.TableSidebarView
import com.fenbeza.views.ReaderViewPagerTransformer

class TourInfoPageFragment : EngineFragment(), DoneListener {

    /**
     * Resolved in onAttach from the first screen cell with its secondary part dropped; every view
     * method reads it, so nothing may touch it before attach.
     */
    lateinit var tournament: Tournament2
    private var pagerAdapter: TournamentPagerAdapter? = null
    /**
     * useActionBar is fixed at true, so this always asks for the engine listener.
     */
    override fun needsEngineListener() = useActionBar
    private val stateListener = TournamentActionsCallback(this)
    private val tournamentObserver: TournamentListener2 = TournamentUpdateListener(this)
    private val pageChangeListener = TourPageChangeListener(this)
    /**
     * Set true in onPause and false in onResume; while true, showActionMessage drops its message.
     */
    @JvmField var paused: Boolean = false
    /**
     * Set by each action-button click and cleared by onResume or showActionMessage; while true,
     * updateActionButtons leaves the button as it is, tryAutoRegister sends nothing and
     * updateTourState does not open the table.
     */
    @JvmField
    var registering: Boolean = false

    private lateinit var rootView: View
    private lateinit var tourName: TextView
    private lateinit var tourState: TextView
    private lateinit var viewPager: ViewPager
    private lateinit var actionButton: Button
    private lateinit var actionLoading: View
    private lateinit var actionGroup: View
    private lateinit var breadcrumbContainer: View
    private lateinit var breadcrumb: TextView
    private lateinit var breadcrumbButton: Button
    private lateinit var tabStrip: PagerTabStrip
    private lateinit var backButton: Button
    /**
     * Built in onCreateView over the action button and its loading view; onPause sets its
     * loadingFlag.
     */
    private lateinit var crossScaler: LoadingSwitcher

    /**
     * Changed only through setUpdatePending; while true, updateTourState defers the tab strip
     * refresh and tryAutoRegister sends no request.
     */
    private var updatePending = false
    /**
     * Set by updateTourState when a refresh was skipped; companion helpers read and clear it.
     */
    private var updateDeferred = false

    /**
     * Read from the arguments in onAttach; it selects the layout, whether the button text is
     * resized, and how openScreen and openTable navigate.
     */
    private var compactLayout: Boolean = false
    private val useActionBar = true

    /**
     * Posted on the breadcrumb 7000 ms after a message without a button, and removed before each
     * new message, on hide and in onPause.
     */
    private val hideBreadcrumbTask: Runnable = ClearMessageRunnable(this)
    /**
     * Kept in a field so that onPause removes the same lambda instance that onResume added to the
     * loop.
     */
    private val tournamentListener: () -> Unit = { tryAutoRegister(this) }

    /**
     * A single tab hides the strip; the adapter is notified before the strip repopulates so the
     * tabs match the new data. The adapter is set in onAttach, which is why the !! holds.
     */
    private fun updateTabStrip() {
        tabStrip.visibility = if (tournament.tabCount == 1) View.GONE else View.VISIBLE
        pagerAdapter!!.notifyDataSetChanged()
        tabStrip.populateTabs()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        tournament = engine.getJoinedTournament(screenInfo.cells[0].withoutSecondary())
        compactLayout = ScreenBundles.isGridCompact(arguments)
        // Built before any view exists so onCreateView can hand it to the pager.
        pagerAdapter = TournamentPagerAdapter(engine, tournament, compactLayout)
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val v = inflater.inflate(if (compactLayout) R.layout.frag_tour_info_small else R.layout.frag_tour_info,
                group, false)
        rootView = v

        tourName = rootView.findView(R.id.tour_name) as TextView
        tourState = rootView.findView(R.id.tour_state) as TextView
        viewPager = rootView.findView(R.id.tour_pager) as ViewPager
        actionButton = rootView.findView(R.id.tour_register_button) as Button
        actionLoading = rootView.findView(R.id.tour_reg_in_progress)
        actionGroup = rootView.findView(R.id.tour_register_cross)
        breadcrumbContainer = rootView.findView(R.id.tour_breadcrumb_container)
        breadcrumb = rootView.findView(R.id.tour_breadcrumb) as TextView
        breadcrumbButton = rootView.findView(R.id.tour_breadcrumb_button) as Button
        tabStrip = rootView.findView(R.id.tour_tabstrip) as PagerTabStrip
        backButton = rootView.findView(R.id.tour_back_to_lobby_button) as Button

        backButton.onClick { openScreen() }
        actionButton.onClick { onActionButtonClick() }
        breadcrumb.onClick { hideBreadcrumb() }
        crossScaler = LoadingSwitcher(actionButton, actionLoading)

        // The page transformer is only set on API 16 and above; older devices page without it.
        if (Build.VERSION.SDK_INT >= 16)
            viewPager.setPageTransformer(true, ReaderViewPagerTransformer(ReaderViewPagerTransformer.TransformType.FLOW))
        viewPager.adapter = pagerAdapter
        tabStrip.setViewPager(viewPager)
        // Same single-tab rule as updateTabStrip, applied once at creation.
        if (tournament.tabCount == 1) tabStrip.visibility = View.GONE
        tourName.text = tournament.name.uppercase()
        tourState.text = tournament.state

        // With a secondary id in the cell, the full layout relabels the back button, and the
        // button is hidden when the registration's timeMillis equals that secondary id, which is
        // the same value tableId uses as its secondary part.
        if (screenInfo.cells[0].hasSecondary()) {
            if (!compactLayout) {
                backButton.setText(R.string.dialog_popup_back)
            }
            if (tournament.isRegistered && tournament.registeredOptions.timeMillis == screenInfo.cells[0].secondaryId) {
                backButton.visibility = View.GONE
            }
        }

        if (compactLayout) {
            // White the drawable on the left
            backButton.compoundDrawables[0].setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
        }

        // A sit-and-go quick start stores AUTOREG before it opens this page. The flag is taken
        // once, and the page registers after its first layout unless already registered.
        if (engine.session.getAttribute<Boolean>(TAG) == true) {
            engine.session.setAttribute(TAG, null)
            if (!tournament.isRegistered) rootView.onLayoutChanged { onActionButtonClick() }
        }

        return rootView
    }

    override fun onResume() {
        super.onResume()
        // The button is refreshed before the flags reset, then registering and paused are cleared
        // for the new resume.
        updateActionButtons()
        tournament.attach(tournamentObserver)
        engine.taskQueue.addLoopAction(tournamentListener)
        viewPager.addOnPageChangeListener(pageChangeListener)
        registering = false
        paused = false
    }

    override fun onPause() {
        super.onPause()
        paused = true
        // Flag set on the switcher as the page leaves the screen, before the listeners are
        // detached.
        crossScaler.loadingFlag = true
        tournament.removeListener(tournamentObserver)
        breadcrumb.removeCallbacks(hideBreadcrumbTask)
        engine.taskQueue.removeLoopAction(tournamentListener)
        viewPager.removeOnPageChangeListener(pageChangeListener)
    }

    /**
     * Completion from DoneListener closes the page the same way the back button does.
     */
    override fun onDone() {
        openScreen()
    }

    /**
     * Compact: finds the grid screen holding this cell (check throws if its shape is not 7), shows
     * it at this cell's index, then either moves a still-seated table out of the grid or, when the
     * cell has a secondary id, navigates back to a ScreenInfo of type 5. Full layout: hands off to
     * the parent container or removes the screen.
     */
    private fun openScreen() {
        if (compactLayout) {
            val hostScreen = engine.activity.joinService.findScreen(screenInfo.cells[0])
            check(hostScreen.shape == 7) { hostScreen.toString() }
            val index = hostScreen.indexOf(screenInfo.cells[0])
            val gridSideBar = engine.activity.sidebarPresenter.itemViewOptional(hostScreen.variant).orElseThrow { IllegalStateException() } as GridSidebarView
            val table = (gridSideBar.cells[index] as TableSidebarView).table
            engine.activity.joinService.showScreenAt(hostScreen, index)
            if (table != null && table.seatState != 8) {
                // The table is still open! Move the table out of the grid as thought it were clicked
                engine.activity.joinService.let { it.pushTask(GridTableSwitchTask(it, table.tableKey, hostScreen.withCell(index, TableId.empty()), index)) }
            } else if (screenInfo.cells[0].hasSecondary()) {
                // The table is complete: return to the overview
                engine.activity.joinService.let { it.navigateFromTable(ScreenInfo(5, screenInfo.cells[0]), hostScreen.withCell(index, TableId.empty()), index) }
            }
        } else {
            if (screenInfo.cells[0].hasSecondary()) {
                (parentFragment as TourContainerFragment).onDone()
            } else {
                engine.removeScreen(screenInfo)
            }
        }
    }

    /**
     * Only messages without a button are hidden here; a breadcrumb showing a button stays until
     * the next updateBreadcrumb replaces it.
     */
    private fun hideBreadcrumb() {
        if (breadcrumbButton.visibility != View.VISIBLE) {
            breadcrumb.removeCallbacks(hideBreadcrumbTask)
            breadcrumb.text = ""
            breadcrumbContainer.visibility = View.GONE
        }
    }

    /**
     * Joins the table of this tournament
     */
    fun onTournamentUpdate() {
        // Inside a grid the move is recorded before the join, so the grid already knows the table
        // that will appear in this cell.
        if (parentFragment is TableGridFragment) {
            engine.activity.joinService.recordTableMove(screenInfo.cells[0], tableId)
        }
        engine.session.session.tables.joinTour(tableId, JoinFailureCallback(this))
    }

    /**
     * With a null spec the message hides itself after 7000 ms; with a spec the button shows its
     * text and action and the message stays up.
     */
    private fun updateBreadcrumb(text: String, color: Int, buttonSpec: ActionButtonSpec?) {
        val showButton = buttonSpec != null
        // Resets the page background from the theme on each message.
        rootView.setBackgroundColor(ThemeResolver.asColors(context)[R.color.tour_lobby_main_bg])
        breadcrumbContainer.setBackgroundColor(color)
        // Any earlier pending hide is cancelled so it cannot clear this new text early.
        breadcrumb.removeCallbacks(hideBreadcrumbTask)
        breadcrumb.text = text
        breadcrumbButton.visibility = if (showButton) View.VISIBLE else View.GONE
        if (showButton) {
            breadcrumbButton.text = buttonSpec!!.text
            // The listener is replaced on every call, so only the latest spec's action runs.
            breadcrumbButton.setOnClickListener { buttonSpec.action() }
        }
        breadcrumbContainer.visibility = View.VISIBLE

        if (!showButton) {
            breadcrumb.postDelayed(hideBreadcrumbTask, 7000)
        }
    }

    /**
     * Opens the screen of the loaded tournament, or re-enables the breadcrumb button on failure
     */
    private fun onTournamentLoaded(response: Tournament2?, error: Exception?) {
        // On error the breadcrumb button, disabled by showSimilar, is re-enabled through a post;
        // on success the loaded tournament opens as a type 3 screen. Both arguments null would
        // throw on response!!.
        if (error != null) {
            engine.environment.post { breadcrumbButton.isEnabled = true }
        } else {
            engine.switchScreen(ScreenInfo(3, response!!.id))
        }
    }

    /**
     * Not found hides the group. Registered with timeMillis set shows Sit; with timeMillis -1 and
     * active shows Unregister; otherwise hidden. Unregistered with isCanCheck shows Register, plus
     * a ticket icon when isCanCall; isCanRaise alone shows the longer label in smaller text.
     */
    private fun updateActionButtons() {
        if (tournament.isNotFound) {
            actionGroup.visibility = View.GONE
            crossScaler.hideAll()
        } else if (!registering) {
            if (tournament.isRegistered) {
                updateActionPadding()
                val regOpts = tournament.registeredOptions
                if (regOpts.timeMillis != -1L) {
                    setActionButton(R.string.tour_sit, false)
                    crossScaler.showContent()
                } else if (regOpts.isActive) {
                    setActionButton(R.string.tour_unreg, false)
                    crossScaler.showContent()
                } else {
                    actionGroup.visibility = View.GONE
                    crossScaler.hideAll()
                }
            } else {
                val actionOpts = tournament.actionsOptions
                if (actionOpts.isCanCheck) {
                    setActionButton(R.string.tour_register, false)
                    if (actionOpts.isCanCall) {
                        // Only the left padding changes, to make room for the ticket icon;
                        // updateActionPadding undoes this.
                        val ticketHorzPadding = activity.resources.getDimensionPixelSize(R.dimen.lobby_ticket_inbutton_padding)
                        actionButton.setPadding(ticketHorzPadding, actionButton.paddingTop, actionButton.paddingRight, actionButton.paddingBottom)
                        actionButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ticket, 0, 0, 0)
                        actionButton.compoundDrawablePadding = 0
                    }
                    crossScaler.showContent()
                } else if (actionOpts.isCanRaise) {
                    setActionButton(R.string.tour_register_similar, true)
                    updateActionPadding()
                    crossScaler.showContent()
                } else {
                    actionGroup.visibility = View.GONE
                    crossScaler.hideAll()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (parentFragment !is TableGridFragment) {
            broadcastDestroy()
        }
    }

    /**
     * batchos selects the smaller text size; the compact layout keeps its layout-defined size.
     */
    private fun setActionButton(text: Int, batchos: Boolean) {
        actionGroup.visibility = View.VISIBLE
        actionButton.setText(text)
        if (!compactLayout)
            actionButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, actionTextSize(resources, batchos))
        actionButton.isEnabled = true
    }

    private fun updateActionPadding() {
        // Copies the right padding onto the left and clears the drawables, removing the ticket
        // styling added for isCanCall.
        actionButton.setPadding(actionButton.paddingRight, actionButton.paddingTop, actionButton.paddingRight, actionButton.paddingBottom)
        actionButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }

    /**
     * Ignored while paused; otherwise the join is over, so registering is cleared and the coloured
     * message is built on the UI thread.
     */
    fun showActionMessage(textToShow: String, highlight: Boolean) {
        if (!paused) {
            registering = false
            activity.runOnUiThread(ColoredMessageRunnable(this, textToShow, highlight))
        }
    }

    private fun onActionButtonClick() {
        // A visible message is cleared at once rather than waiting for its delayed hide.
        if (breadcrumb.visibility == View.VISIBLE) {
            breadcrumb.removeCallbacks(hideBreadcrumbTask)
            hideBreadcrumbTask.run()
        }

        // The branches mirror updateActionButtons: the Unregister state starts a joiner with plain
        // callbacks and the Sit state opens the table. Each joiner is set as crossScaler's post
        // action before hideLoading, and registering is set first to freeze the button.
        if (tournament.isRegistered) {
            if (tournament.registeredOptions != null && tournament.registeredOptions.timeMillis == -1L
                    && tournament.registeredOptions.isActive) {
                registering = true
                crossScaler.setPostAction { TableJoiner(engine).setTable(tournament).setPlainCallbacks(stateListener).start() }.hideLoading()
            } else {
                openTable()
            }
        } else {
            // Register-similar, meaning isCanRaise without isCanCheck, uses the session callbacks;
            // every other unregistered case uses the default callbacks.
            if (!tournament.actionsOptions.isCanCheck && tournament.actionsOptions.isCanRaise) {
                registering = true
                crossScaler.setPostAction { TableJoiner(engine).setTable(tournament).setSessionCallbacks(stateListener).start() }.hideLoading()
            } else {
                registering = true
                crossScaler.setPostAction { TableJoiner(engine).setTable(tournament).setCallbacks(stateListener).start() }.hideLoading()
            }
        }
    }

    private fun showSimilar() {
        // Disabled so it cannot be clicked twice; onTournamentLoaded re-enables it only on error.
        breadcrumbButton.isEnabled = false
        // The tournament to load is keyed by actionsOptions.timeoutMillis as the primary id with
        // -1 as the secondary id.
        val id = TableId(tournament.actionsOptions.timeoutMillis, -1L, false, false)
        engine.session.session.tours.joinTourWithCallback(id) { _, result, error -> onTournamentLoaded(result, error) }
    }

    private fun openTable() {
        // If this page already sits in the container for the registered table, the container shows
        // its table page. If the session holds the table, its screen is shown. Otherwise the table
        // is joined after loading.
        if (screenInfo.cells[0].hasSecondary() && screenInfo.cells[0].secondaryId == tournament.registeredOptions.timeMillis) {
            (parentFragment as TourContainerFragment).showTablePage()
        } else if (engine.session.session.tables.hasTable(tableId)) {
            try {
                // findScreen throwing means no screen holds the table yet, which leads into the
                // placement code below.
                val itsScreenOnMyScreen = engine.activity.joinService.findScreen(tableId)
                engine.switchScreen(itsScreenOnMyScreen)
            } catch (e: Exception) {
                if (compactLayout) {
                    // Put the table into this tournament's cell on the parent grid
                    val parent = parentFragment as EngineFragment
                    // The cell must still be on the parent grid to receive the table; if it is
                    // not, the original exception propagates.
                    if (parent.screenInfo.indexOf(screenInfo.cells[0]) >= 0) {
                        engine.activity.joinService.let { it.moveTable(parent.screenInfo, screenInfo.cells[0], tableId) }
                    } else {
                        // Table no longer present on the grid
                        throw e
                    }
                } else {
                    // Put the table into this tournament's cell on the grid screen holding it and show that screen
                    val look4ScreenOnHostActivity = engine.activity.joinService.first { it.shape == 7 && it.contains(screenInfo.cells[0]) }
                    engine.activity.joinService.moveTable(look4ScreenOnHostActivity, screenInfo.cells[0], tableId)
                    val hostScreen = look4ScreenOnHostActivity
                    // Copies the host's first four cells, swapping this tournament's cell for the
                    // table: cells [A, T, B, C] with T this cell become [A, tableId, B, C].
                    val itsScreenOnMyScreen = ScreenInfo(hostScreen.shape, (if (hostScreen.cells[0] == screenInfo.cells[0]) tableId else hostScreen.cells[0]), (if (hostScreen.cells[1] == screenInfo.cells[0]) tableId else hostScreen.cells[1]), (if (hostScreen.cells[2] == screenInfo.cells[0]) tableId else hostScreen.cells[2]), (if (hostScreen.cells[3] == screenInfo.cells[0]) tableId else hostScreen.cells[3]))
                    itsScreenOnMyScreen.variant = hostScreen.variant
                    engine.switchScreen(itsScreenOnMyScreen)
                }
            }
        } else {
            // No table exists yet, so joining runs as the post action of the loading switch.
            crossScaler.setPostAction { onTournamentUpdate() }.hideLoading()
        }
    }

    /**
     * The tournament's primary id paired with the registration's timeMillis; it is only meaningful
     * once registered.
     */
    private val tableId: TableId get() = TableId(tournament.id.primaryId, tournament.registeredOptions.timeMillis, false, false)

    companion object {

        // Session attribute key read and cleared in onCreateView.
        private const val TAG = "AUTOREG"

        // Button type codes read by getBreadcrumbConfig.
        @JvmStatic
        val noButtonType: Int = -1
        @JvmStatic
        val similarButtonType: Int = 0
        @JvmStatic
        val chipsButtonType: Int = 1

        // Pixel text size of the action button; smaller for the longer label
        fun actionTextSize(resources: Resources, batchos: Boolean): Float =
                resources.getDimension(if (batchos) R.dimen.tour_action_text_small else R.dimen.tour_action_text)

        fun onOpenScreen(tourInfoPageFragment: TourInfoPageFragment) = tourInfoPageFragment.openScreen()

        fun onTournamentLoaded(tourInfoPageFragment: TourInfoPageFragment, result: Tournament2?, failure: Exception?) = tourInfoPageFragment.onTournamentLoaded(result, failure)

        @JvmStatic
        fun getBreadcrumbConfig(tourInfoPageFragment: TourInfoPageFragment, buttonType: Int): ActionButtonSpec? {
            when (buttonType) {
                similarButtonType -> return ActionButtonSpec(tourInfoPageFragment, tourInfoPageFragment.getString(R.string.tour_breadcumb_goto_similar)) { tourInfoPageFragment.showSimilar() }
                chipsButtonType -> {
                    return if (tourInfoPageFragment.tournament.kind.toInt() == 0)
                        ActionButtonSpec(tourInfoPageFragment, tourInfoPageFragment.getString(R.string.breadcrumb_get_chips_btn)) { ScreenEngine.openPath(tourInfoPageFragment.engine, "cashier/pm") }
                    else
                        ActionButtonSpec(tourInfoPageFragment, tourInfoPageFragment.getString(R.string.breadcrumb_deposit_btn)) { ScreenEngine.openPath(tourInfoPageFragment.engine, "cashier/deposit") }
                }
                else -> return null
            }
        }

        @JvmStatic
        fun onTableJoined(tourInfoPageFragment: TourInfoPageFragment, failure: Exception?) {
            // Only a failed join on a visible page restores the button, posted to the activity.
            if (failure != null && tourInfoPageFragment.isVisible) {
                tourInfoPageFragment.engine.activity.post { tourInfoPageFragment.updateActionButtons() }
            }
        }

        @JvmStatic
        fun updateBreadcrumb(tourInfoPageFragment: TourInfoPageFragment, text: String, breadcrumbColor: Int, config: ActionButtonSpec?) =
                tourInfoPageFragment.updateBreadcrumb(text, breadcrumbColor, config)

        @JvmStatic
        fun setUpdatePending(tourInfoPageFragment: TourInfoPageFragment, pending: Boolean) {
            tourInfoPageFragment.updatePending = pending
        }

        fun onActionButtonClick(tourInfoPageFragment: TourInfoPageFragment) = tourInfoPageFragment.onActionButtonClick()

        fun hideBreadcrumb(tourInfoPageFragment: TourInfoPageFragment) = tourInfoPageFragment.hideBreadcrumb()

        @JvmStatic
        fun refreshContent(tourInfoPageFragment: TourInfoPageFragment) = tourInfoPageFragment.onTournamentUpdate()

        @JvmStatic
        fun getBreadcrumbButton(tourInfoPageFragment: TourInfoPageFragment): Button = tourInfoPageFragment.breadcrumbButton

        @JvmStatic
        fun getTournament(tourInfoPageFragment: TourInfoPageFragment): Tournament2 = tourInfoPageFragment.tournament

        fun getStateListener(tourInfoPageFragment: TourInfoPageFragment): TournamentActionsCallback = tourInfoPageFragment.stateListener

        @JvmStatic
        fun refreshActions(tourInfoPageFragment: TourInfoPageFragment) = tourInfoPageFragment.updateActionButtons()

        fun onShowSimilarButtonClick(tourInfoPageFragment: TourInfoPageFragment) = tourInfoPageFragment.showSimilar()

        @JvmStatic
        fun getBreadcrumb(tourInfoPageFragment: TourInfoPageFragment): TextView = tourInfoPageFragment.breadcrumb

        @JvmStatic
        fun getBreadcrumbContainer(tourInfoPageFragment: TourInfoPageFragment): View = tourInfoPageFragment.breadcrumbContainer

        // Runs on every loop tick while resumed; it requests the tournament again only when it is
        // stale, not uip, found, not registering and no update is pending.
        fun tryAutoRegister(tourInfoPageFragment: TourInfoPageFragment) {
            if (!tourInfoPageFragment.registering && tourInfoPageFragment.tournament.isStale && !tourInfoPageFragment.tournament.isUip && !tourInfoPageFragment.tournament.isNotFound && !tourInfoPageFragment.updatePending) {
                tourInfoPageFragment.engine.session.session.tours.joinTour(tourInfoPageFragment.tournament.id)
            }
        }

        @JvmStatic
        fun isUpdatePending(tourInfoPageFragment: TourInfoPageFragment): Boolean = tourInfoPageFragment.updatePending

        @JvmStatic
        fun isUpdateDeferred(tourInfoPageFragment: TourInfoPageFragment): Boolean = tourInfoPageFragment.updateDeferred

        @JvmStatic
        fun clearUpdateDeferred(tourInfoPageFragment: TourInfoPageFragment) {
            tourInfoPageFragment.updateDeferred = false
        }

        @JvmStatic
        fun refreshTabStrip(tourInfoPageFragment: TourInfoPageFragment) = tourInfoPageFragment.updateTabStrip()

        @JvmStatic
        fun updateTourState(tourInfoPageFragment: TourInfoPageFragment, result: Tournament2) {
            if (tourInfoPageFragment.tournament.isNotFound) {
                tourInfoPageFragment.tourState.text = ""
            } else {
                tourInfoPageFragment.tourState.text = result.state
            }

            if (!tourInfoPageFragment.updatePending)
                tourInfoPageFragment.updateTabStrip()
            else
                tourInfoPageFragment.updateDeferred = true

            tourInfoPageFragment.updateActionButtons()

            if (!tourInfoPageFragment.registering) {
                val subscription = result.registeredOptions

                if (result.isRegistered && subscription.timeMillis != -1L && subscription.isPaused) {
                    tourInfoPageFragment.openTable()
                }
            }
        }

    }

}
