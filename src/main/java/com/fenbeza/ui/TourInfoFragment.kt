/*
 * Shows a tournament's name, state and a bottom panel with back and register buttons. The
 * tournament is resolved in onAttach. onCreateView picks which buttons show from whether a
 * matching table is joined and whether the tournament was found. While the fragment is resumed,
 * tournamentListener is attached to the tournament and can act on the panel through the internal
 * bottomPanel field.
 */
package com.fenbeza.ui

import android.app.Activity
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.fenbeza.platform.R

class TourInfoFragment : EngineFragment() {

    private lateinit var tournament : Tournament2
    private lateinit var tourName : TextView
    private lateinit var tourState : TextView
    /**
     * Internal rather than private so other classes in the module can reach it; its visibility may
     * change after creation.
     */
    internal lateinit var bottomPanel : View
    private lateinit var closeButton : Button
    private lateinit var registerButton : Button
    private val tournamentListener = BottomPanelVisibilityListener(this)

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        this.tournament = engine.getJoinedTournament(screenInfo.cells[0].withoutSecondary())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.tour_info_mockup, container, false)
        tourName = findView(rootView, R.id.tour_name) as TextView
        tourState = findView(rootView, R.id.tour_state) as TextView
        bottomPanel = findView(rootView, R.id.fake_tour_bottom_panel)
        closeButton = findView(rootView, R.id.tour_back_to_lobby_button) as Button
        registerButton = findView(rootView, R.id.tour_register_button) as Button
        tourName.setText(tournament.name.uppercase())
        tourState.setText(tournament.state)
        closeButton.setText(R.string.dialog_popup_back)

        // The lookup builds a TableId from the tournament's primary id and registered id. With no
        // joined table, orElse gives false.
        val hasSimilarTable = engine.getJoinedTable(TableId(tournament.id.primaryId, tournament.registeredId, false, false)).map(TableEntryFunction.INSTANCE)
                .orElse(false) as Boolean
        if (hasSimilarTable) {
            // With a matching table, only the close button is hidden.
            closeButton.visibility = View.GONE
        } else {
            // Without one, the register button is resized and relabelled to offer registering for
            // a similar tournament.
            registerButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, TableButtonMetrics.getButtonTextSize(resources, true))
            registerButton.setText(R.string.tour_register_similar)
        }

        // Runs after the branch above, so a not-found tournament hides the register button
        // whatever was set there.
        if (tournament.isNotFound) {
            bottomPanel.visibility = View.GONE
            registerButton.visibility = View.GONE
        }

        return rootView
    }

    override fun onResume() {
        super.onResume()
        // Attached and removed in step with resume and pause, so the listener only touches views
        // while the fragment is visible.
        tournament.attach(tournamentListener)
    }

    override fun onPause() {
        super.onPause()
        tournament.removeListener(tournamentListener)
    }
}
