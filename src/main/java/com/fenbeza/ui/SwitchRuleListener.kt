/*
 * Listens for joined tables and tournaments being added or removed and rearranges the
 * ScreenSwitcher's screens. An added table may be a pending move taken from tableMoves, may take
 * over a spin screen or a screen that already shows it, or may be pushed as a new table screen. A
 * removed table's screen is reselected, navigated to or turned into its tournament screen, unless
 * the table is being moved. onEntry pushes a spin screen for an added tournament whose isMtt() is
 * true, unless pending switch tasks already cover it, and then constructs a TourStartWaiter.
 */
package com.fenbeza.ui

import com.fenbeza.controller.TourStartedHandler
import com.fenbeza.model.ScreenInfo
import java.util.function.Supplier

/**
 * Listener reacting to joined tables and tournaments being added or removed
 * by updating the screens of the [ScreenSwitcher].
 */
class SwitchRuleListener(private val switcher: ScreenSwitcher) : TableListener, EntryListener
{
    override fun onTableChanged(table: TablePlayer, added: Boolean)
    {
        if (added)
        {
            // Each added table gets the switcher's table listener, and each removed table loses it
            // at the end of the removal branch.
            table.addListener(switcher.tableListener)

            if (table.tableKey in switcher.tableMoves)
            {
                switcher.tableMoves[table.tableKey]
                // The tableMoves value for this key locates the old screen. A non-table screen is
                // moved with moveTable, while a shape 5 screen is replaced with a fresh one.
                val oldScreen = switcher.findScreen(switcher.tableMoves[table.tableKey]!!)
                if (oldScreen.shape != 5) {
                    switcher.moveTable(oldScreen, switcher.tableMoves[table.tableKey]!!, table.tableKey)
                } else {
                    switcher.replaceScreenWith(oldScreen, ScreenInfo(5, table.tableKey))
                }
                // The entry is removed after handling, so a later add of the same key is treated
                // as a new table.
                switcher.tableMoves.remove(table.tableKey)
            }
            else
            {
                val enterScreen = ScreenInfo(5, table.tableKey)
                if (table.tableKey.hasPrimary())
                {
                    StringBuilder(" ").append((table as PlayerSession).getEntityList().isMtt())
                    // The cast assumes every table with a primary id is a PlayerSession.
                    if (table.getEntityList().isMtt())
                    {
                        // The spin screen is keyed by the table key without its secondary part.
                        val spinScreen = ScreenInfo(4, table.tableKey.withoutSecondary())
                        val spinIndex = switcher.indexOfScreen(spinScreen)

                        var pendingSpinStart: Long = 0
                        if (spinIndex == -1)
                        {
                            // Only counted when no spin screen is open; a pending spin task with
                            // the same primaryId counts as one being opened.
                            pendingSpinStart = OptionalChain.of(switcher.pendingTasks)
                                .ofType(SpinSwitchState::class.java)
                                .filter(
                                    LongIdSessionFilter<SpinSwitchState>(
                                        table.tableKey.primaryId
                                    )
                                )
                                .count()
                        }

                        // Either an open or a pending spin screen is replaced by the table screen,
                        // and no new screen is pushed.
                        if (spinIndex >= 0 || pendingSpinStart > 0)
                        {
                            switcher.replaceScreenWith(spinScreen, enterScreen)
                            return
                        }
                    }

                    val tableIndex = switcher.indexOfTableScreen(table.tableKey)
                    if (tableIndex != -1)
                    {
                        // A screen already showing this table is replaced, with add set to true.
                        switcher.replaceScreenWith(switcher.screens[tableIndex], enterScreen, /*add*/true)
                        return
                    }
                }

                switcher.pushScreenTask(enterScreen)
                // The new screen is always pushed, but it is started only if the current screen is
                // not a table screen or that table has no pending turn. A current table screen
                // without a joined table makes orElseThrow throw.
                if (switcher.currentScreen.shape != 5
                    || switcher.engine.getTableForScreen(switcher.currentScreen).orElseThrow(
                        UnsetStateSupplier.INSTANCE as Supplier<IllegalStateException>).turnHandler.pendingTurn == null)
                {
                    switcher.startScreenTask(enterScreen)
                }
            }
        }
        else
        {
            // Tables that appear as a tableMoves value keep their screen untouched, so
            // onTableChanged with added true can handle the move when the table arrives.
            val beingMoved = switcher.tableMoves.containsValue(table.tableKey)
            val currentScreen = switcher.findScreen(table.tableKey)
            if (switcher.screens.indexOf(currentScreen) != -1 && !beingMoved)
            {
                when
                {
                    currentScreen.shape == 7 ->
                    {
                        // A shape 7 screen reselects the position of this table within its cells.
                        switcher.showScreenAt(currentScreen, currentScreen.indexOf(table.tableKey))
                    }
                    // A key without a primary id, or one whose tournament's isMtt() is true,
                    // navigates to the screen. Otherwise the screen becomes the shape 3 screen for
                    // the primary-only key.
                    !table.tableKey.hasPrimary()
                        || switcher.engine.getJoinedTournament(table.tableKey.withoutSecondary()).isMtt() ->
                    {
                        switcher.navigateTo(currentScreen)
                    }
                    else ->
                    {
                        val nextScreen = ScreenInfo(3, table.tableKey.withoutSecondary())
                        switcher.replaceScreenWith(currentScreen, nextScreen, /*add*/true)
                    }
                }
            }

            table.removeListener(switcher.tableListener)
        }
    }

    override fun toString(): String
    {
        return super.toString()
    }

    override fun onEntry(tournament: Tournament2, added: Boolean)
    {
        if (tournament.isMtt() && added && tournament.isMtt())
        {
            // For an added tournament whose isMtt() is true, the spin info must be present;
            // otherwise IllegalStateException is thrown.
            val spinInfo = tournament.spin
                ?: throw IllegalStateException()

            if (!spinInfo.hasRunningInfo())
            {
                val tournamentPrimaryId = tournament.id.primaryId
                // Counts pending table and spin switch tasks with this primaryId. Example: 0 spin
                // tasks and 1 table task gives 1, so no spin screen is pushed.
                val inTables = OptionalChain.of(switcher.pendingTasks)
                    .ofType(TableSwitchState::class.java)
                    .filter(LongIdCellFilter<TableSwitchState>(tournamentPrimaryId))
                    .count()
                val inTour = OptionalChain.of(switcher.pendingTasks)
                    .ofType(SpinSwitchState::class.java)
                    .filter(LongIdTableFilter<SpinSwitchState>(tournamentPrimaryId))
                    .count()
                if (inTour + inTables == 0L)
                {
                    val screenInfo = ScreenInfo(4, tournament.id)
                    switcher.pushScreenTask(screenInfo)
                    switcher.startScreenTask(screenInfo)
                }
            }

            // Constructed for every added tournament whose isMtt() is true, whether or not a spin
            // screen was pushed, and the instance is not kept here.
            TourStartWaiter(switcher.engine, tournament,
                TourStartedHandler(switcher))
        }
    }
}
