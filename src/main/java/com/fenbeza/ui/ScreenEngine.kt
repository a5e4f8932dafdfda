/*
 * Builds the engine from the environment and the activity, then owns the loop, the connection
 * manager, the command dispatcher, the recorder and the client context. Many alias fields expose
 * these same objects under the names their readers use. switchScreen chooses between adjusting a
 * screen that already shows the target and focusing a new one. quit only marks the engine and
 * queues a QuitAction on the loop. The companion's closeApp performs teardown in a fixed order:
 * deactivate the connection, stop the loop, leave tables, flush, wait, disconnect, optionally
 * schedule a relaunch, finish the activity and mark the engine closed.
 */
package com.fenbeza.ui

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.support.v4.content.LocalBroadcastManager
import com.fenbeza.controller.TickReference
import com.fenbeza.controller.HandleInactiveAppReference
import com.fenbeza.controller.QuitAction
import com.fenbeza.fragments.lobby.LobbyFragment
import com.fenbeza.model.ScreenInfo
import com.fenbeza.platform.MoPoMIDlet
import java.util.Optional

/**
 * Client engine coordinating screen transitions and UI dispatch.
 */
class ScreenEngine(@JvmField val environment: ScreenHost, @JvmField val activity: ScreenHost2) {
    /**
     * Looked up again on every read from environment.context rather than cached.
     */
    val broadcastManager: LocalBroadcastManager get() = LocalBroadcastManager.getInstance(environment.context)

    /**
     * Set by quit and cleared by closeApp.
     */
    var quitting = false

    /**
     * These fields initialize in declaration order, each receiving this before later fields and
     * the init block have run, so their constructors see a partly built engine.
     */
    @JvmField
    val taskQueue = LoopController()

    @JvmField
    val sessionController = ConnectionManager(this)

    @JvmField
    val eventBus = CommandDispatcher(this)

    @JvmField
    val router = EventRecorder(this)

    @JvmField
    val session = ClientContext(this)

    /** The connection, under the name the lobby's list updaters read. */
    val state: ConnectionManager get() = sessionController

    /** The loop that runs the screens' repeating updaters. */
    val starter: LoopController get() = taskQueue

    /** The session holders, under the names the table, lobby and quick start screens read. */
    @JvmField val host: ClientContext = session
    @JvmField val lobby: ClientContext = session
    @JvmField val context: ClientContext = session
    @JvmField val client: ClientContext = session

    /** The dispatcher, under the names its readers use; connection.send hands it an incoming packet. */
    @JvmField val events: CommandDispatcher = eventBus
    @JvmField val connection: CommandDispatcher = eventBus

    /** The environment, under the names its readers use: posting runnables, reading settings. */
    @JvmField val handler: ScreenHost = environment
    @JvmField val platform: ScreenHost = environment
    @JvmField val settings: ScreenHost = environment

    /** The activity, under the names its readers use (sessionState.isRunning: the main layout shows). */
    @JvmField val ui: ScreenHost2 = activity
    @JvmField val screen: ScreenHost2 = activity
    @JvmField val sessionState: ScreenHost2 = activity
    @JvmField val serviceToolbar: ScreenHost2 = activity
    @JvmField val screenManager: ScreenHost2 = activity
    /** The activity as the quick filters report a failed apply (messages.showError). */
    @JvmField val messages: ScreenHost2 = activity
    /** The sidebar menu (MenuFragment) shown over the screens. */
    @JvmField val menuController = com.fenbeza.internal.MenuController(this)

    /**
     * Set only by closeApp. After that, quit, switchScreen, replaceScreen and removeScreen do
     * nothing.
     */
    var closed = false
    var suspended = false

    init
    {
        // Adds the tick as a repeating loop action and sets the inactive-app handler as the loop's
        // background action.
        taskQueue.addLoopAction(TickReference(this))
        taskQueue.bgAction = HandleInactiveAppReference(this)
    }

    fun quit(restart: Boolean)
    {
        // Only schedules the quit: pending requests are cleared first, and QuitAction runs later
        // on the loop with the restart flag passed through.
        if (!closed)
        {
            quitting = true
            sessionController.clearRequests()
            taskQueue.addOneShotAction(QuitAction(this, restart))
        }
    }

    /** Back on the disconnected screen stops listening for the server: the app quits, as on the loading screen. */
    fun setListening(listening: Boolean)
    {
        // setListening(true) has no effect.
        if (!listening) quit(false)
    }

    fun switchScreen(newScreenInfo: ScreenInfo)
    {
        if (closed) return
        // Without a joinService the request is dropped silently.
        val joinService = activity.joinService ?: return

        val oldScreen = joinService.currentScreen

        // Lobby to lobby creates no new screen and only reselects the tab stored under KEY_TAB,
        // which defaults to RING.
        if (newScreenInfo.shape == 1 && oldScreen.shape == 1 &&
            joinService.currentFragment is LobbyFragment)
        {
            val tab = environment.root.getStringOrDefault("KEY_TAB", "RING")
            (joinService.currentFragment as LobbyFragment).selectTab(tab)
            return
        }

        if (newScreenInfo.shape == 3)
        {
            // In grid mode, any screen that already contains the first cell is focused instead of
            // opening another one.
            if (environment.isGridMode())
            {
                val existing = joinService.firstOrNull { it.contains(newScreenInfo.cells[0]) }
                if (existing != null)
                {
                    joinService.focusScreen(existing)
                    return
                }
            }

            // If the current screen has shape 5 and the same primaryId, the table fragment updates
            // in place. This requires the current fragment to be a TourTableFragment2.
            if (oldScreen.shape == 5 && oldScreen.cells[0].primaryId == newScreenInfo.cells[0].primaryId)
            {
                (joinService.currentFragment as TourTableFragment2).postTableUpdate()
                return
            }
        }

        if (newScreenInfo.shape == 5 && newScreenInfo.cells[0].hasPrimary())
        {
            // Reuse a screen that already shows this table
            val tableId = newScreenInfo.cells[0]
            // Holds the index of the screen whose first cell equals the table id, not an empty
            // slot, and is -1 when none matches.
            val emptyIndex = joinService.screens.indices
                .firstOrNull { tableId == joinService.screens[it].cells[0] } ?: -1
            if (emptyIndex != -1)
            {
                if (emptyIndex == joinService.currentIndex)
                {
                    // If the match is the current screen, nothing changes for shape 5 or a grid
                    // fragment; otherwise the current fragment must be a TourContainerFragment and
                    // shows its table page.
                    when
                    {
                        joinService.currentScreen.shape == 5 -> {}
                        joinService.currentFragment is TableGridFragment -> {}
                        else -> (joinService.currentFragment as TourContainerFragment).showTablePage()
                    }
                }
                else
                {
                    val targetScreen = joinService.screens[emptyIndex]
                    when
                    {
                        // Example: screens [lobby, shape 3 with matching first cell], current
                        // index 0. The match is index 1 with shape 3, so it is replaced with the
                        // new info and then started.
                        targetScreen.shape == 5 ->
                        {
                            joinService.startScreenAt(emptyIndex)
                        }
                        else -> {
                            joinService.replaceScreenWith(targetScreen, newScreenInfo, false)
                            joinService.startScreenAt(emptyIndex)
                        }
                    }
                }
                return
            }

            // Otherwise reuse the tournament screen the table belongs to
            val activeScreen = joinService.currentScreen
            // Fallback: the current tournament screen with the same primaryId is replaced in
            // place, passing true.
            if (activeScreen.shape == 3 &&
                activeScreen.cells[0].primaryId == newScreenInfo.cells[0].primaryId)
            {
                joinService.replaceScreenWith(activeScreen, newScreenInfo, true)
                return
            }
        }

        // Every case not handled above focuses the new screen info.
        joinService.focusScreen(newScreenInfo)
    }

    fun openPortal(portalPath: String, fromPath: String)
    {
        // Unlike switchScreen, this requires a joinService; the !! throws when it is absent.
        val portalShows = activity.joinService!!.currentScreen.shape == 6
        if (!portalShows)
        {
            // The roster is reset only when a new portal view will open. An already-shown portal
            // keeps its roster and reloads the page at the end.
            session.session.roster?.reset()
        }

        session.session.setScreen(portalPath)

        // An empty fromPath stores nothing. Otherwise it is stored under portalPath, and getRoster
        // supplies a roster when none exists.
        if (fromPath.isNotEmpty())
        {
            (session.session.roster ?: session.session.getRoster())
                .sessionData[portalPath] = fromPath
        }

        switchScreen(ScreenInfo(6))
        // The portal that shows stays as it is, and only a new portal view reads the stored path,
        // so the page opens here.
        if (portalShows) session.session.roster?.reloadPage(portalPath)
    }

    fun replaceScreen(oldScreenInfo: ScreenInfo, newScreenInfo: ScreenInfo)
    {
        if (!closed) activity.joinService!!.replaceScreenWith(oldScreenInfo, newScreenInfo, false)
    }

    fun removeScreen(screenInfo: ScreenInfo)
    {
        if (!closed) activity.joinService!!.navigateTo(screenInfo)
    }

    fun getJoinedTable(tableId: TableId): Optional<TablePlayer>
    {
        return session.session.tables.findTable(tableId)
    }

    fun getTableForScreen(screenInfo: ScreenInfo): Optional<TablePlayer>
    {
        // Looks up only the screen's first cell.
        return getJoinedTable(screenInfo.cells[0])
    }

    fun getJoinedTournament(tableId: TableId): Tournament2
    {
        return session.session.tours.getTour(tableId)
    }

    companion object
    {
        fun flushEvents(engine: ScreenEngine)
        {
            // Runs one dispatcher tick, processing whatever has been queued.
            engine.eventBus.tick(engine)
        }

        fun closeApp(engine: ScreenEngine, reboot: Boolean)
        {
            try {
                // The whole teardown sits in a try block that swallows any Exception, yet
                // Diagnostics.detach below still runs afterwards.
                engine.sessionController.deactivate()

                // Only clears the loop thread's running flag and does not wait for the thread.
                engine.taskQueue.loopThread.running = false

                // Read before setLeaving below, so the wait depends on the state at entry.
                val dontSleep = engine.session.session.tables.tableCount == 0

                // Tables are left only on a plain quit with a recorded last table and only on the
                // first close. The flush right after dispatches the resulting commands.
                if (!reboot && engine.session.lastTableInfo != null && !engine.closed)
                {
                    engine.session.session.tables.leaveTables(true)
                }
                flushEvents(engine)

                // Blocks the calling thread for 200 ms, but only when tables were joined at entry.
                if (!dontSleep)
                {
                    SystemClock.sleep(200)
                }

                // The disconnect is queued and then flushed immediately, so it is dispatched
                // before the activity finishes.
                engine.eventBus.queueCallback(DisconnectCommand())
                flushEvents(engine)

                if (reboot)
                {
                    // Relaunch the app through an alarm shortly after this instance closes
                    val intent = Intent(engine.activity.context, MoPoMIDlet::class.java)
                    // FLAG_CANCEL_CURRENT cancels any earlier pending intent with this request
                    // code before creating the new one, so repeated reboots leave only one pending
                    // relaunch.
                    val startIntent = PendingIntent.getActivity(engine.activity.context, 88812,
                        intent, PendingIntent.FLAG_CANCEL_CURRENT)
                    val mgr = engine.activity.context.getSystemService(
                        Context.ALARM_SERVICE) as AlarmManager
                    // RTC uses wall-clock time and fires 100 ms after now.
                    mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, startIntent)
                }

                // A second closeApp call skips finish, and also skips leaving tables, because
                // closed is already true.
                if (!engine.closed) engine.activity.finish()

                engine.closed = true
                engine.quitting = false

                engine.environment.attach(engine)
            } catch (e: Exception) {
            }
            Diagnostics.detach(engine)
        }

        fun handleBack(engine: ScreenEngine)
        {
            // Back with no joined tables quits. With tables and a live connection it only queues a
            // disconnect, which is not flushed here; otherwise it does nothing.
            if (engine.session.session.tables.tableCount == 0)
            {
                engine.quit(false)
            }
            else if (engine.sessionController.isConnected())
            {
                engine.eventBus.queueCallback(DisconnectCommand())
            }
        }

        fun openPath(engine: ScreenEngine, path: String)
        {
            // The empty fromPath means no origin path is stored.
            engine.openPortal(path, "")
        }
    }
}
