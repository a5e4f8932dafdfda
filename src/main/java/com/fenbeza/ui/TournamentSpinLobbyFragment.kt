/*
 * Shows a waiting lobby for a spin tournament: a preview table with a placeholder seat for each
 * registered player, a count of missing opponents and an unregister button. onAttach resolves the
 * tournament and table size, onCreate builds the preview table from them, and onCreateView
 * inflates the layout and loads that table. While the fragment is resumed, a tournament listener
 * rebuilds the preview through onTournamentUpdated, and a table listener closes the lobby once a
 * table for this tournament is added. Unregistering runs through the companion helpers: the button
 * enqueues a command, and the result callback decides whether the screen is removed.
 */
package com.fenbeza.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.support.v4.view.ViewCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenbeza.fragments.lobby.SpinLobbyUnregisterAction
import com.fenbeza.fragments.lobby.SpinLobbyUnregisterResultAction
import com.fenbeza.platform.R
import com.fenbeza.protocol.data.table.PlayerNote
import com.fenbeza.view.table.TableView
import com.fenbeza.view.table.metrics.TableSize

class TournamentSpinLobbyFragment : EngineFragment() {
    lateinit var tournament: Tournament2
    lateinit var size: TableSize
    private lateinit var fakeTable: TablePlayer

    lateinit var tableView: TableView
    lateinit var waitingForOpponents: TextView
    lateinit var unregisterButton: View

    lateinit var contentRoot: ViewGroup
    lateinit var captionView: TextView

    /**
     * Set once an unregister result removes the screen, so that onPause then refreshes the
     * tournament list.
     */
    private var unregistered = false

    private val stateListener = TournamentLoginListener(this)
    private val tournamentListener: TournamentListener2 = SngSortCallback(this)

    private fun engine() = engine

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Preview table that shows the players already waiting for the spin
        fakeTable = TableJoin(engine(), createTableState())
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        // Runs before onCreate, so tournament is already set when createTableState reads it in
        // onCreate.
        tournament = engine().getJoinedTournament(screenInfo.cells[0].withoutSecondary())
        // The size arrives as an ordinal into TableSize.values(), and an index outside that range
        // throws.
        size = TableSize.values()[ScreenBundles.getSize(arguments)]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The same TableGridFragment parent check decides in onDestroy whether broadcastDestroy is
        // sent.
        val layout = if (parentFragment is TableGridFragment) {
            R.layout.frag_spin_lobby_small
        } else {
            R.layout.frag_spin_lobby
        }

        val root = inflater.inflate(layout, container, false)

        tableView = root[R.id.table_control]
        captionView = root[R.id.spin_lobby_caption]
        waitingForOpponents = root[R.id.spin_lobby_waiting_text]
        contentRoot = root[R.id.spin_lobby_content_root]

        unregisterButton = root[R.id.spin_table_unregister]

        tableView.applyTableSize(size)
        ViewCompat.setBackground(tableView, TableBackgroundHelper.getTableBackground(
                context,
                TableMetricsFactory.forSize(size).tableImages,
                0xff6a6a6a.toInt()
        ))

        tableView.loadGame(fakeTable)

        // A tournament without spin data cannot be shown here, so this fails at once;
        // createTableState makes the same check.
        val spin = tournament.spin ?: throw IllegalStateException()
        // The unregister button, the waiting text and the table-move record are set up only while
        // the spin has no running info.
        val registered = spin.hasRunningInfo()

        if (!registered) {
            unregisterButton.visibility = View.VISIBLE
            unregisterButton.onClick(SpinLobbyUnregisterAction(this))

            updateWaitingText()

            // In a compact grid the first screen cell is tied to the preview table's id; otherwise
            // any move recorded for that cell is cleared.
            if (ScreenBundles.isGridCompact(arguments)) {
                engine().serviceToolbar.screenSwitcher.recordTableMove(screenInfo.cells[0], TableId.forTable(fakeTable.tableKey))
            } else {
                engine().serviceToolbar.screenSwitcher.clearTableMove(screenInfo.cells[0])
            }
        }

        return root
    }

    override fun needsEngineListener() = true

    fun onUnregisterClick() = unregister(this)

    fun onUnregisterResult(notice: Notice2?, ex: Exception?) = onUnregistered(this, notice, ex)

    private fun createTableState(): TableState {
        val spin = tournament.spin ?: throw IllegalStateException()

        val state = HandState()
        state.bet = TableId.spin(tournament.id)
        state.buttonSeat = -1

        state.handId = spin.tableCapacity
        // No board cards: every card slot holds 54, the blank card.
        state.resetInnerPad()

        state.currentBet = -1
        state.history = GameType(Stakes(5, 10))

        val count = spin.registeredPlayersCount

        // One placeholder seat per registered player, the first one being the current user
        val players = if (count < spin.tableCapacity) {
            (0 until count).map {
                val name = if (it == 0) {
                    engine().session.session.userLogin
                } else {
                    ""
                }

                PlayerDataBuilder().setName(name)
                        .apply {
                            // Seats are filled downward from 2: player 0 sits at seat 2, player 1
                            // at seat 1 and player 2 at seat 0.
                            seat = 2 - it
                            position = 8
                        }
                        .setHoleCards(byteArrayOf(54, 54))
                        .apply { rank = if (it == 0) engine().session.account.avatarId else 0 }
                        .setPlayerNote(PlayerNote.EMPTY)
                        .build()
            }
        } else {
            emptyList()
        }.toTypedArray()

        val playerState = PlayerState2.builder().markSitting().markMuted().build()

        return TableState(state, players, playerState, null)
    }

    @SuppressLint("SetTextI18n")
    private fun updateWaitingText() {
        val spin = tournament.spin

        if (spin != null) {
            // Characters up to and including space are trimmed from both ends of the resource
            // string, so exactly one space comes before the count. With capacity 3 and 1
            // registered player, the text is that string followed by " 2".
            val base = getString(R.string.spin_waiting_for_opponents).trim { it <= ' ' } + " "
            val remaining = spin.tableCapacity - spin.registeredPlayersCount

            if (remaining == 0) {
                // A full table shows the start text instead of a zero count.
                waitingForOpponents.setText(R.string.spin_start_tournament)
            } else {
                waitingForOpponents.text = "$base$remaining"
            }
        }
    }

    /**
     * Called when a table for this tournament appears. If the user is no longer registered the
     * lobby screen is removed; otherwise the screen switcher goes back to its current screen.
     */
    override fun onDone() {
        if (!tournament.isRegistered) {
            engine().removeScreen(screenInfo)
        } else {
            engine().serviceToolbar.screenSwitcher.restoreCurrent()
        }
    }

    override fun onResume() {
        super.onResume()

        // Both listeners are attached only while the fragment is resumed and removed in onPause,
        // so updates that arrive while it is paused are not applied.
        tournament.attach(tournamentListener)
        engine().session.session.tables.addListener(stateListener)
    }

    override fun onPause() {
        super.onPause()

        tournament.removeListener(tournamentListener)
        engine().session.session.tables.removeListener(stateListener)

        if (unregistered) {
            engine().session.session.tours.refresh()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        if (parentFragment !is TableGridFragment) {
            broadcastDestroy()
        }
    }

    companion object {
        private fun unregister(f: TournamentSpinLobbyFragment) {
            // Disabling the button blocks a second request until the result arrives; it is enabled
            // again only when the result carries an exception.
            f.unregisterButton.isEnabled = false
            TimeStampCommandType(f.engine()).enqueue(f.tournament.id.primaryId, SpinLobbyUnregisterResultAction(f))
        }

        private fun onUnregistered(f: TournamentSpinLobbyFragment, notice: Notice2?, ex: Exception?) {
            if (ex == null) {
                // Every reply without an exception refreshes the mailbox before the notice is
                // examined.
                f.engine().session.mailbox.refresh(LobbyBaseFragment.isLobbySwitchOn())

                // A modal notice clears the cell's table move, shows its text for 3000 ms, drops
                // the local registration and closes the lobby.
                if (notice!!.modal) {
                    f.engine().serviceToolbar.screenSwitcher.clearTableMove(f.screenInfo.cells[0])
                    f.engine().activity.settings.showTextFor(notice.text, 3000L)
                    f.tournament.clearRegistration()
                    f.engine().removeScreen(f.screenInfo)
                    f.unregistered = true
                } else {
                    // A non-modal notice with empty text closes the lobby silently; one with text
                    // is only shown, and the lobby stays open.
                    if (notice.text.isEmpty()) {
                        f.engine().removeScreen(f.screenInfo)
                        f.unregistered = true
                    } else {
                        f.engine().activity.settings.showTextFor(notice.text, 3000L)
                    }
                }
            } else {
                f.unregisterButton.isEnabled = true
            }
        }

        @JvmStatic
        fun onTournamentUpdated(f: TournamentSpinLobbyFragment, t: Tournament2) {
            // Each update rebuilds the placeholder seats from the new registered count and reloads
            // them into the same preview table object.
            f.fakeTable.applyTableInfo(f.createTableState())
            f.tableView.loadGame(f.fakeTable)

            f.updateWaitingText()

            // A missing spin, running info or start time counts as 0, so the button is hidden only
            // once a positive start time is known.
            if ((t.spin?.runningInfo?.startTime ?: 0L) > 0L) {
                f.unregisterButton.visibility = View.GONE
            }

            // A tournament reported as not found closes the lobby.
            if (t.isNotFound()) {
                f.engine().removeScreen(f.screenInfo)
            }
        }
    }

    private class TournamentLoginListener(private val f: TournamentSpinLobbyFragment) : TableListener {
        override fun onTableChanged(table: TablePlayer, added: Boolean) {
            // Reacts only to added tables, and only when the session's tables include one for this
            // tournament's primary id.
            if (added && f.engine().session.session.tables.containsTourId(f.tournament.id.primaryId)) {
                f.onDone()
            }
        }
    }

}
