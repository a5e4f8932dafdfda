/*
 * Extends the table menu for tournament tables with a stage description, the player's place, a
 * lobby button and tournament rebuy handling. On resume it subscribes updateStageText to
 * OptionalInfoPacket before queueing a ValueRequest for the table, so the handler is in place for
 * the reply. The parsed texts reach the views through UI-thread runnables that use the static
 * accessors. Rebuy replies come back through onRebuyResult. launchSidebar broadcasts the "ttc.sl"
 * action that TourTableFragment2 listens for while resumed.
 */
package com.fenbeza.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.fenbeza.fragments.table.LobbyClickReference
import com.fenbeza.fragments.table.RebuyRequestReference
import com.fenbeza.platform.R

class TourTableMenuFragment : TableMenuFragment() {

    private lateinit var titleDivider : View
    private lateinit var tourDescProgress : View
    private lateinit var tournamentDescription : TextView
    private lateinit var tournamentPlayerPlace : TextView
    private lateinit var buttonTournamentLobby : Button
    private lateinit var table : PlayerSession

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        // Requires the parent to be a TourTableFragment; any other parent throws
        // ClassCastException here.
        table = (parentFragment as TourTableFragment).tourTable
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)!!
        titleDivider = findView(view, R.id.table_title_divider)
        tourDescProgress = findView(view, R.id.table_menu_tour_desc_progress)
        tournamentDescription = findView(view, R.id.table_menu_tour_desc) as TextView
        tournamentPlayerPlace = findView(view, R.id.table_menu_tour_player_place) as TextView
        buttonTournamentLobby = findView(view, R.id.table_menu_lobby_button) as Button
        // Multi-table tournaments never show the lobby button, here or in showSeatButtons.
        buttonTournamentLobby.visibility = if (table.entityList.isMtt) View.GONE else View.VISIBLE

        ViewUtils.setOnClick(buttonTournamentLobby, LobbyClickReference(this))
        return view
    }

    override fun onResume() {
        super.onResume()

        engine.eventBus.subscribe(OptionalInfoPacket::class.java, this::updateStageText)
        titleDivider.visibility = View.VISIBLE
        // The progress indicator fades in until a reply arrives and a runnable takes over the
        // description views.
        fadeInProgress(tourDescProgress)

        // Keyed by the table's primary id.
        engine.eventBus.queueCallback(ValueRequest(table.id.primaryId))
    }

    override fun onPause() {
        super.onPause()
        // the bound reference equals the one passed in onResume
        engine.eventBus.unsubscribe(this::updateStageText)
    }

    /**
     * For multi-table tournaments, leaving goes through the parent's requestLeave instead of the
     * base menu's close.
     */
    override fun requestClose() {
        if (table.entityList.isMtt) {
            val fragment = parentFragment
            (fragment as SpinTableFragment).requestLeave()
        } else {
            super.requestClose()
        }
    }

    override fun showSeatButtons() {
        // Rebuy shows only with a non-zero stack and rebuys left. For example, rebuysLeft 0 skips
        // it. This method only makes buttons visible and never hides them.
        if (table.sessionInfo.stack != 0 && table.sessionInfo.rebuysLeft != 0) {
            buttonRebuy.visibility = View.VISIBLE
        }

        if (!table.entityList.isMtt) {
            buttonTournamentLobby.visibility = View.VISIBLE
        }
    }

    override fun onRebuyClick() {
        // The menu is closed first, and the button is disabled so further clicks cannot send a
        // second request.
        onDone()
        buttonRebuy.isClickable = false
        // Slot index 0 of this table is sent, and the result comes back through onRebuyResult.
        TournamentInfoCommandType(engine)
                .enqueue(TableSlot(table.id, 0), RebuyRequestReference(this))
    }

    /**
     * Both texts are parsed here and handed to the UI thread. A packet without content switches
     * the menu to the completed state instead. The bus drops the handler only after its tick's
     * packets, so a reply may still come once the menu has left its activity: it is dropped.
     */
    fun updateStageText(command: OptionalInfoPacket) {
        if (command.isPresent) {
            // Parsing runs on the bus's calling thread; only the finished texts are posted to the
            // UI.
            val stageText = RichTextParser2(command.description,
                    -1, tournamentDescription.context).parse()
            // The packet's url field supplies the player-place text.
            val placeText = RichTextParser2(command.url,
                    -1, tournamentDescription.context).parse()
            activity?.runOnUiThread(SubtitleUpdateRunnable(this, stageText, placeText))
        } else {
            activity?.runOnUiThread(TourCompletedRunnable(this))
        }

    }

    companion object {

        fun onRebuyResult(fragment: TourTableMenuFragment, result: ActionResult?, error: Exception?) {
            // A reply with an error or no result changes nothing. Otherwise, having a seat means
            // success, a successful result without a seat means the rebuy is queued, and any other
            // result clears the table's last error.
            if (error == null && result != null) {
                if (result.hasSeat()) {
                    fragment.engine.activity.showMessage(R.string.rebuy_successful)
                } else if (result.isSuccess) {
                    fragment.engine.activity.showMessage(R.string.dialog_rebuy_failed_but_queued)
                } else {
                    fragment.table.clearLastError()
                }
            }

        }

        @JvmStatic
        fun getTourDescProgress(fragment: TourTableMenuFragment): View {
            return fragment.tourDescProgress
        }

        @JvmStatic
        fun getTournamentPlayerPlace(fragment: TourTableMenuFragment): TextView {
            return fragment.tournamentPlayerPlace
        }

        @JvmStatic
        fun getTournamentDescription(fragment: TourTableMenuFragment): TextView {
            return fragment.tournamentDescription
        }

        /**
         * The serialized table id travels under "ttc.id", so the receiver can tell which table
         * asked for the sidebar.
         */
        fun launchSidebar(fragment: TourTableMenuFragment) {
            fragment.onDone()
            val broadcastManager = fragment.engine.broadcastManager
            val tableId = fragment.table.id
            val intent = Intent("ttc.sl")
            intent.putExtra("ttc.id", tableId.serialize())
            broadcastManager.sendBroadcast(intent)
        }
    }
}
