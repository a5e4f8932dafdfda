/*
 * Keeps the ordered list of ScreenInfo entries behind the single fragment tagged TAG_SCREEN in
 * R.id.screen_container, and turns navigation requests into ScreenState tasks queued in
 * pendingTasks. Construction adds four fixed screens. It inserts one screen per joined table and
 * per qualifying spin tournament before the last fixed entry, and mirrors each one in the sidebar.
 * It then adds the lobby page fragment if none is tagged yet. Tasks are appended by pushTask, and
 * only the head is ever begun: when the engine is suspended and the head's state is 0. currentPage
 * records the lobby page (1 or 2), is persisted under TAG_LOBBY_DEFAULT, and is read back by
 * restoreCurrent and findCurrentModeScreen.
 */
package com.fenbeza.ui

import android.annotation.SuppressLint
import android.support.v4.app.FragmentManager
import com.fenbeza.model.ScreenInfo
import com.fenbeza.platform.BuildConfig
import com.fenbeza.platform.FenbeZa
import com.fenbeza.platform.R
import com.fenbeza.view.sidebar.SpinSidebarView
import com.fenbeza.view.sidebar.TableSidebarView
import java.util.ArrayDeque
import java.util.Optional

class ScreenSwitcher(@JvmField val engine: ScreenEngine,
                     private val fragmentManager: FragmentManager) : Iterable<ScreenInfo> {
    @JvmField
    internal val screens: MutableList<ScreenInfo> = ArrayList()
    @JvmField
    internal val sidebar = engine.activity.sidebarPresenter
    /**
     * Starts at 1 (screens[1]); restoreInitialScreen moves it only when no screen fragment was
     * tagged yet.
     */
    @JvmField
    internal var currentIndex = 1
    private val screenRegistry: ScreenHistoryTracker
    /**
     * Keyed by the destination table id with the source id as value, as written by
     * recordTableMove.
     */
    internal val tableMoves: MetricsCache<TableId, TableId>
    internal val tableListener: ScreenSwitcherTableListener
    private val tableSize: Int
    val fragmentFactory: ScreenFragmentFactory
    // lobby page that was opened last: 1 or 2
    private var currentPage: Int = 0
    @JvmField
    internal val pendingTasks: ArrayDeque<ScreenState>

    /**
     * Read once from isGridMode here and used by focusScreen, whereas navigateTo and gridAddNeeded
     * query the environment on each call.
     */
    private val multiTableEnabled: Boolean

    /**
     * Only the head of pendingTasks is considered, cast to DefaultScreenTransition. It is empty when
     * nothing is queued.
     */
    val focusTask: Optional<DefaultScreenTransition>
        get() = if (pendingTasks.size == 0) {
            Optional.empty()
        } else Optional.of(pendingTasks.first()).map(DefaultScreenTransition::class.java::cast)

    /** The task at the head of pendingTasks, whatever its kind; empty when nothing is queued. */
    val currentTask: Optional<ScreenState>
        get() = Optional.ofNullable(pendingTasks.peekFirst())

    /**
     * The order is needed: table and spin screens are inserted at size - 1, so the fixed screens
     * must already exist. restoreInitialScreen reads screens[1] and screens[2] and commits
     * synchronously, so refresh can then find the tagged fragment.
     */
    init {
        tableListener = ScreenSwitcherTableListener(this)
        pendingTasks = ArrayDeque()
        screenRegistry = ScreenHistoryTracker()
        tableMoves = MetricsCache()
        tableSize = engine.activity.context.resources.getInteger(R.integer.table_size)
        fragmentFactory = ScreenFragmentFactory(this)
        currentPage = 1
        multiTableEnabled = engine.environment.isGridMode()

        val listener = ScreenGridController(this)
        sidebar.listener = listener
        // When the sidebar fragment already exists, onSidebarOpened is called at once rather than
        // waiting for the sidebar to report it.
        if (sidebar.fragment != null) {
            listener.onSidebarOpened()
        }
        val ruleListener = SwitchRuleListener(this)
        engine.session.session.tables.attach(ruleListener)
        engine.session.session.tours.attach(ruleListener)
        // fixed screens; table screens are inserted before the last one
        screens.add(
                ScreenInfo(6).apply { variant = 1 })
        // With two joined tables the list ends up as shapes [6, 1, 2, T1, T2, 8], so indices 1 and
        // 2 stay the two lobby pages.
        screens.add(
                ScreenInfo(1).apply { variant = 2 })
        screens.add(
                ScreenInfo(2).apply { variant = 3 })
        screens.add(
                ScreenInfo(8).apply { variant = 5 })
        addTableScreens()
        restoreInitialScreen()
        addSpinScreens()
        screenRegistry.syncScreens(this)
        refresh()
    }

    /**
     * Iterates the screens in list order, including the fixed ones.
     */
    override fun iterator(): Iterator<ScreenInfo> {
        return screens.iterator()
    }
    val currentScreen: ScreenInfo
        get() = screens[currentIndex]

    /**
     * Re-registers the engine listener on the tagged fragment, then tries to begin the head task;
     * this throws if no fragment carries TAG_SCREEN.
     */
    fun refresh() {
        currentFragment.registerEngineListener()
        runPendingTask()
    }

    fun reset() {
        screenRegistry.syncScreens(this)
    }

    /**
     * Any shape-6 screen maps to index 0 whether or not it equals screens[0]; others are found by
     * equals and give -1 when absent.
     */
    fun indexOfScreen(screen: ScreenInfo): Int {
        if (screen.shape == 6) return 0
        return screens.indexOf(screen)
    }

    /**
     * Throws IllegalArgumentException when the screen is not in the list.
     */
    fun setCurrentScreen(newCurrentScreen: ScreenInfo) {
        this.currentIndex = screens.indexOf(newCurrentScreen)
        if (currentIndex == -1) throw IllegalArgumentException(newCurrentScreen.toString())
    }

    /**
     * Appends to the tail; a task pushed behind a running head waits until that head leaves the
     * queue.
     */
    fun pushTask(task: ScreenState) {
        pendingTasks.add(task)
        runPendingTask()
    }

    /**
     * Only the head is considered. A head whose state is not 0 blocks every task behind it, and
     * nothing is begun while engine.suspended is false.
     */
    fun runPendingTask() {
        if (engine.suspended && !pendingTasks.isEmpty()) {
            val task = pendingTasks.first()
            if (task.state == 0) {
                task.begin()
            }
        }
    }

    /**
     * Inserts before the last entry, so the shape-8 screen stays last; an empty list would make
     * this throw, but init always fills it first.
     */
    fun addScreen(screen: ScreenInfo) {
        screens.add(screens.lastIndex, screen)
    }

    fun replaceScreen(index: Int, toScreenInfo: ScreenInfo): ScreenInfo = screens.set(index, toScreenInfo)

    /**
     * Matches the first shape 3 or 4 screen whose first cell has the same primary id and either no
     * secondary id or the same one. Example: a cell with primary 7 and no secondary matches an id
     * of (7, 3), but a cell of (7, 2) does not. The result is -1 when nothing matches.
     */
    internal fun indexOfTableScreen(tableId: TableId): Int {
        if (!tableId.hasPrimary()) throw IllegalArgumentException()
        val size = screens.size
        for (i in 0 until size) {
            val screen = screens[i]
            if ((screen.shape == 3 || screen.shape == 4)
                    && (!screen.cells[0].hasSecondary() || screen.cells[0].secondaryId == tableId.secondaryId)
                    && (tableId.primaryId == screen.cells[0].primaryId)) {
                return i
            }
        }
        return -1
    }

    private fun restoreInitialScreen() {
        // A stored TAG_LOBBY_DEFAULT value overrides this build default.
        val defaultLobby = BuildConfig.BUILD_TYPE == "BASIC" // the basic build defaults to the first lobby page
        var screen: ScreenInfo
        // Runs only when no fragment carries TAG_SCREEN yet. Otherwise the existing fragment and
        // currentIndex are kept.
        if (fragmentManager.findFragmentByTag(TAG_SCREEN) == null) {
            currentPage = if (engine.environment.root.getBoolean(TAG_LOBBY_DEFAULT, defaultLobby))
                1
            else
                2
            screen = if (currentPage == 1) screens[1] else screens[2]
            val fragment = fragmentFactory.fragmentFor(screen)
            if (screen.shape == 5 || screen.shape == 4) {
                fragment.arguments!!.putInt("s.size", tableSize)
            }
            // commitNow makes the fragment findable by tag before refresh reads currentFragment at
            // the end of init.
            fragmentManager.beginTransaction()
                    .setCustomAnimations(0, 0)
                    .add(R.id.screen_container, fragment, TAG_SCREEN)
                    .commitNow()
            sidebar.selectItem(screen.variant)
            currentIndex = screens.indexOf(screen)
        }
    }

    /**
     * Each table's screen also gets a sidebar entry, a binder when that entry's view is a
     * TableSidebarView, and tableListener, so its seat changes reach ScreenSwitcherTableListener.
     */
    private fun addTableScreens() {
        val tables = engine.session.session.tables.tables
        for (table in tables) {
            val screen = ScreenInfo.forTable(table.tableKey)
            screens.add(screens.size - 1, screen)
            engine.activity.sidebarPresenter.addScreen(screen)
            engine.activity.sidebarPresenter.findItem(screen.variant).itemViewOptional()
                    .filter(TableSidebarView::class.java::isInstance).map(TableSidebarView::class.java::cast)
                    .ifPresent(TableSidebarBinder<TableSidebarView>(table))
            table.addListener(tableListener)
        }
    }

    private fun addSpinScreens() {
        val tournaments = engine.session.session.tours
        // Keeps MTT tours whose spin is non-null and has no running info; a null spin yields null,
        // which is not equal to false, so it is skipped.
        val spinTournaments = tournaments
                .filter {
                    it.isMtt
                            && it.spin?.hasRunningInfo() == false
                }
        spinTournaments.forEach {
            val screen = ScreenInfo.forSpinTable(it.id)
            screens.add(screens.size - 1, screen)
            engine.activity.sidebarPresenter.addScreen(screen)
            engine.activity.sidebarPresenter.findItem(screen.variant).itemViewOptional()
                    .filter(SpinSidebarView::class.java::isInstance).map(SpinSidebarView::class.java::cast)
                    .ifPresent(SpinSidebarBinder<SpinSidebarView>(it))
        }
    }

    fun recordTableMove(tableIdFrom: TableId, tableIdTo: TableId) {
        tableMoves.put(tableIdTo, tableIdFrom)
    }

    fun clearTableMove(tableIdFrom: TableId) {
        this.tableMoves.remove(tableIdFrom)
    }

    /**
     * Only shapes 3, 4, 5 and 7 have a switch task; any other shape throws.
     */
    @SuppressLint("SwitchIntDef")
    internal fun pushScreenTask(screen: ScreenInfo) {
        when (screen.shape) {
            3 -> pushTask(TourTableSwitchState(this, screen))
            4 -> pushTask(SpinSwitchState(this, screen))
            5 -> pushTask(TableSwitchState(this, screen))
            7 -> pushTask(ScreenSwitchState(this, screen))
            else -> throw IllegalArgumentException(screen.toString())
        }
    }

    /**
     * For a shape-5 target, a switch to a screen built from the target's and source's first cells
     * is queued first, then the target is opened. For shape 7, a grid switch at slot i is queued.
     * Either way, opening tableScreenFrom is queued last.
     */
    fun navigateFromTable(tableScreenFrom: ScreenInfo, screenTo: ScreenInfo, i: Int) {
        if (screenTo.shape == 5) {
            val hide = ScreenInfo(screenTo.cells[0],
                    tableScreenFrom.cells[0])
            pushTask(ScreenSwitchState(this, hide))
            pushTask(ScreenOpenState(this, screenTo))
        } else if (screenTo.shape == 7) {
            pushTask(GridTableSwitchTask(this,
                    tableScreenFrom.cells[0], screenTo, i))
        } else IllegalArgumentException(screenTo.toString())
        pushTask(ScreenOpenState(this, tableScreenFrom))
    }

    fun showScreenAt(screenInfo: ScreenInfo, i: Int) {
        pushTask(GridScreenSwitch(this, screenInfo, i))
    }

    /**
     * Screens in the list are simply opened. In grid mode, a shape 3 or 4 screen that is not
     * listed is shown in the slot of its host screen instead, and findScreen throws if no host
     * holds its first cell.
     */
    fun navigateTo(screenInfo: ScreenInfo) {
        if (indexOfScreen(screenInfo) == -1) {
            if (engine.environment.isGridMode() && (screenInfo.shape == 3
                    || screenInfo.shape == 4)) {
                val hostScreen = findScreen(screenInfo.cells[0])
                showScreenAt(hostScreen, hostScreen.indexOf(screenInfo.cells[0]))
            } else {
                throw IllegalArgumentException(screenInfo.toString())
            }
        } else {
            pushTask(ScreenOpenState(this, screenInfo))
        }
    }

    /**
     * The old secondary id is carried over only when the new id lacks one, the old id has one, and
     * the joined table's seatState is not 8; otherwise -1L is passed. The orElseThrow is reached
     * only when the first two conditions hold. The queue first shows the grid slot, then switches
     * the new table into that slot with its cell cleared.
     */
    fun moveTable(screenInfo: ScreenInfo, oldTableId: TableId, newTableId: TableId) {
        val index = screenInfo.indexOf(oldTableId)
        if (index == -1) throw IllegalArgumentException()
        val secondaryId = if (!newTableId.hasSecondary() && oldTableId.hasSecondary()
                && engine.getJoinedTable(oldTableId).orElseThrow { IllegalStateException() }.seatState != 8) {
            oldTableId.secondaryId
        } else {
            -1L
        }
        pushTask(GridScreenSwitch(this, screenInfo, index))
        pushTask(
                GridTableSwitchTask(
                        this,
                        newTableId,
                        screenInfo.withCell(index, TableId.empty()),
                        index,
                        secondaryId
                )
        )
    }

    /**
     * Queues a switch from [oldScreenInfo] to [newScreenInfo]; the old screen has to be in the list.
     */
    fun replaceScreenWith(oldScreenInfo: ScreenInfo, newScreenInfo: ScreenInfo, back: Boolean = false) {
        if (screens.indexOf(oldScreenInfo) < 0) {
            // Dumps the current list before throwing, so the mismatch can be read in the log.
            ArrayUtils.logScreens(screens)
            throw IllegalArgumentException(oldScreenInfo.toString())
        }
        pushTask(TableScreenSwitch(this, oldScreenInfo, newScreenInfo, back))
    }

    /**
     * Returns the first screen containing the id, in list order, and throws when none does.
     */
    fun findScreen(tableId: TableId): ScreenInfo {
        return screens.firstOrNull { it.contains(tableId) }
                ?: throw IllegalArgumentException(tableId.toString())
    }

    fun hasScreen(tableId: TableId): Boolean {
        return screens.any { it.contains(tableId) }
    }

    /**
     * Casting to a non-null type makes this throw when no fragment carries TAG_SCREEN.
     */
    val currentFragment: EngineFragment
        get() = fragmentManager.findFragmentByTag(TAG_SCREEN) as EngineFragment

    /**
     * Page 1 or 2 maps straight onto screens[1] or screens[2]; currentPage is set to 1 in init, so
     * other values only appear if it is corrupted.
     */
    fun restoreCurrent() {
        when (currentPage) {
            1 -> startScreenAt(1)
            2 -> startScreenAt(2)
            else -> error("invalid cur: $currentPage")
        }
    }

    /**
     * Resolves a screen that is not listed to the first shape-7 screen containing its first cell
     * and retries. Example: a table sitting in a grid at index 4 returns at once if currentIndex
     * is 4, else queues startScreenAt(4). When no host is found, the loop ends with the unlisted
     * screen, and pushScreenTask throws for shapes other than 3, 4, 5 and 7.
     */
    fun focusScreen(screenInfo: ScreenInfo) {
        var screen = screenInfo
        while (true) {
            val i = indexOfScreen(screen)
            if (i == currentIndex) {
                return
            } else if (i != -1) {
                startScreenAt(i)
                return
            } else {
                if (multiTableEnabled && screen.cells[0].isValid) {
                    var grid: ScreenInfo? = null
                    for (host in screens) {
                        if (host.contains(screen.cells[0]) && host.shape == 7) {
                            grid = host
                            break
                        }
                    }
                    if (grid == null) {
                        break
                    } else {
                        screen = grid
                        continue
                    }
                } else {
                    break
                }
            }
        }
        pushScreenTask(screen)
        startScreenTask(screen)
    }

    fun replaceWithAnimation(screenInfo: ScreenInfo, i: Int, i2: Int) {
        val transaction = fragmentManager.beginTransaction()
        // Animations are applied only when FenbeZa.DEBUG is false.
        if (!FenbeZa.DEBUG) {
            transaction.setCustomAnimations(i, i2)
        }

        val currentFragment = fragmentFactory.fragmentFor(screenInfo)
        if (screenInfo.shape == 5 || screenInfo.shape == 4) {
            currentFragment.arguments!!.putInt("s.size", tableSize)
        }

        // commitAllowingStateLoss schedules the replace rather than running it now, and also lets
        // it go through after the activity state has been saved.
        transaction.replace(R.id.screen_container, currentFragment, TAG_SCREEN)
                .commitAllowingStateLoss()
    }

    /**
     * Example: in grid mode, one shape-5 screen plus a shape-7 screen whose cells are all invalid
     * gives false; without that empty grid it gives true. Outside grid mode the result is always
     * false.
     */
    fun gridAddNeeded(): Boolean {
        var result = false
        if (engine.environment.isGridMode()) {
            val count = screens.count {
                it.shape == 5
                        || it.shape == 3
                        || it.shape == 4
            }
            val emptyGrid = screens.any { it.shape == 7 && it.cells.all { cell -> !cell.isValid } }
            if (count > 0
                    && !emptyGrid
            ) {
                result = true
            }
        }
        return result
    }

    internal fun startScreenTask(screen: ScreenInfo) {
        val index = screens.indexOf(screen)
        // Index 1 or 2 persists the chosen lobby page before the task is chosen, so the page is
        // updated even when the shape then throws.
        when (index) {
            1 -> {
                currentPage = 1
                engine.environment.root.setBoolean(TAG_LOBBY_DEFAULT, true)
            }
            2 -> {
                engine.environment.root.setBoolean(TAG_LOBBY_DEFAULT, false)
                currentPage = 2
            }
        }
        val task = when (screen.shape) {
            8 -> FocusOptionsTask(this, screen)
            6 -> DefaultScreenTransition(this, screen)
            3 -> DefaultScreenTransition(this, screen)
            5 -> AnimatedScreenTransition(this, screen)
            4 -> DefaultScreenTransition(this, screen)
            7 -> DefaultScreenTransition(this, screen)
            1 -> QuickStartTask(this, screen)
            2 -> QuickStartTask(this, screen)
            else -> throw IllegalArgumentException()
        }
        pushTask(task)
    }

    internal fun startScreenAt(i: Int) {
        startScreenTask(screens[i])
    }

    /**
     * Compares each shape with the page number, so page 1 finds the shape-1 screen at index 1 and
     * page 2 the shape-2 screen.
     */
    fun findCurrentModeScreen(): ScreenInfo? {
        val cashScreens = screens.filter { it.shape == currentPage }
        return cashScreens.firstOrNull()
    }

    override fun toString(): String {
        return super.toString()
    }

    companion object {
        private const val TAG_SCREEN = "curScreen"
        private const val TAG_LOBBY_DEFAULT = "LOBBY_DEFAULT"

        /**
         * Joins only a registered tournament with a positive registeredId whose table is not
         * already held; it is marked active first, and FailedLoadCallback receives the tournament
         * and waiter.
         */
        fun handleTableUpdate(resizer: ScreenSwitcher, waiter: TourStartWaiter) {
            val tournament = waiter.tournament
            if (tournament.isRegistered && tournament.registeredId > 0) {
                val registeredTableId = tournament.copyId()
                if (!resizer.engine.session.session.tables.hasTable(registeredTableId)) {
                    tournament.active = true
                    resizer.engine.session.session.tables.joinTour(registeredTableId, FailedLoadCallback(tournament, waiter))
                }
            }
        }
    }
}
