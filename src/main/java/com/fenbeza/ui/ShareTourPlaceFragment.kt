/*
 * Shows a tournament seat notice inside a TourTableFragment, where the user can post share texts
 * to the checked social networks, open a linked tournament or keep watching. onAttach takes the
 * table and share texts from the parent, and onCreateView builds the view from them. Between
 * onResume and onPause a listener on the social manager keeps the button label in step with the
 * checked mask. Sharing and the tournament link both end in onDone, which removes the dialog and
 * leaves the table, while the watch button only resets the seat state and removes the dialog.
 */
package com.fenbeza.ui

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.fenbeza.platform.R
import android.support.v4.view.ViewCompat
import com.fenbeza.model.ScreenInfo

/**
 * Dialog shown inside a TourTableFragment. The casts in onAttach and onDone throw unless that is
 * the parent and the table's location is a SeatNotice.
 */
class ShareTourPlaceFragment : EngineFragment(), DoneListener {
    private lateinit var root: View
    private lateinit var shareTexts: Array<String>
    private var isScaled: Boolean = false
    /**
     * Attached to the social manager in onResume and detached in onPause.
     */
    private val shareStateListener = TableCallbacks(this)
    lateinit var socialsPanel: SocialsPanelController
    private lateinit var tourTable: PlayerSession
    private lateinit var shareButton: TextView

    companion object {
        private val TAG = "mopo-frag.tour_place"
        /**
         * A true boolean under this arguments key shows the watch button.
         */
        var argKey = "saw"

        @JvmStatic
        fun refreshButtons(fragment: ShareTourPlaceFragment) = fragment.updateShareButton()

        @JvmStatic
        fun getRoot(fragment: ShareTourPlaceFragment): View = fragment.root
    }

    // Posts the matching share text to every network selected in the mask
    internal fun shareSelected() {
        // Mask bits 1, 2 and 4 post shareTexts[1], [2] and [3], and index 0 is the dialog's own
        // text. For example, mask 5 posts texts 1 and 3.
        val mask = engine.session.session.socialManager.checkedMask()
        if (mask != 0) {
            if ((mask and 1) > 0) engine.session.session.socialManager.postToSocial(shareTexts[1], 1)
            if ((mask and 2) > 0) engine.session.session.socialManager.postToSocial(shareTexts[2], 2)
            if ((mask and 4) > 0) engine.session.session.socialManager.postToSocial(shareTexts[3], 4)
        }
        // Runs even when the mask is 0, so with nothing checked the button, labelled close, just
        // closes the dialog and leaves the table.
        onDone()
    }

    internal fun hideTable() {
        // Unlike onDone, this removes the dialog through fragmentManager and does not call
        // leaveTable.
        tourTable.setSeatState(0)
        val fragTransaction = fragmentManager!!.beginTransaction()
        fragTransaction.setCustomAnimations(R.anim.dlg_expand_from_center, R.anim.dlg_collapse_to_center)
        fragTransaction.remove(this)
        fragTransaction.commit()
    }

    internal fun onLinkedTournamentClick() {
        val tournamentId = (tourTable.getLocation() as SeatNotice).linkedTournamentId
        // onDone runs after the screen switch is requested.
        engine.switchScreen(ScreenInfo(3, TableId(tournamentId, -1, false, false)))
        onDone()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        tourTable = (parentFragment as TourTableFragment).tourTable
        // Indices 0 to 3 are read later, so this array needs at least four entries.
        shareTexts = TourTextUtil.getShareTexts(resources, tourTable.entityList.name, (tourTable.getLocation() as SeatNotice).seat)
        val args = arguments
        // Must be set before onCreateView, which picks the layout from it.
        isScaled = ScreenBundles.isGridCompact(args)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(if (isScaled) R.layout.dialog_tour_place_scaled else R.layout.dialog_tour_place, container, false)
        root = view
        val splash = ViewUtils3.find(view, R.id.socials_root)
        socialsPanel = SocialsPanelController(engine, splash, this)
        val header = ViewUtils3.find(view, R.id.dialog_tour_place_header) as TextView
        header.text = tourTable.entityList.name
        val shareText = ViewUtils3.find(view, R.id.dialog_tour_place_share_text) as TextView
        shareText.text = shareTexts[0]
        shareButton = ViewUtils3.find(view, R.id.dialog_tour_place_close) as TextView
        ViewUtils3.onClick(shareButton) { shareSelected() }
        // The !! throws if the fragment has no arguments bundle.
        if (arguments!!.getBoolean(argKey)) {
            val watchButton = ViewUtils3.find(view, R.id.dialog_tour_place_watch) as Button
            watchButton.visibility = View.VISIBLE
            ViewUtils3.onClick(watchButton) { hideTable() }
        }
        if (Build.VERSION.SDK_INT < 11) {
            splash.visibility = View.GONE
            shareText.visibility = View.GONE
            view.findViewById<View>(R.id.dialog_tour_place_share_hint)!!.visibility = View.GONE
        }
        val text = ViewUtils3.find(view, R.id.dialog_tour_place_text) as TextView
        val fullText = tourTable.getLocation().text
        var tourText = fullText
        var tournamentText = ""
        // The part between [u] and [/u] names the linked tournament
        val openTag = fullText.indexOf("[u]")
        if (openTag != -1) {
            tourText = fullText.substring(0, openTag)
            // "Seat 5 [u]Cup[/u]" gives tourText "Seat 5 " and tournamentText "Cup". Text after
            // [/u] is dropped, and the substring call throws if [/u] is missing or comes before
            // [u].
            tournamentText = fullText.substring(fullText.indexOf("[u]") + 3, fullText.indexOf("[/u]"))
        }
        text.text = tourText
        val tournamentView = ViewUtils3.find(view, R.id.dialog_tour_place_tournament_link) as TextView
        // The listener is set even when the view is hidden below.
        ViewUtils3.onClick(tournamentView) { onLinkedTournamentClick() }
        if (tournamentText.length > 0) {
            tournamentView.visibility = View.VISIBLE
            val ts = SpannableString(tournamentText)
            ts.setSpan(UnderlineSpan(), 0, ts.length, 0)
            tournamentView.text = ts
        } else {
            tournamentView.visibility = View.GONE
        }

        return view
    }

    override fun onResume() {
        super.onResume()
        // onPause clears the background, so every resume after a pause posts the delayed runnable
        // again.
        if (root.background == null)
            root.postDelayed(TableUpdateRunnable(this), 300L)
        engine.session.session.socialManager.attach(shareStateListener)
        updateShareButton()
    }

    override fun onPause() {
        super.onPause()
        ViewCompat.setBackground(root, null)
        engine.session.session.socialManager.detach(shareStateListener)
    }

    private fun updateShareButton() {
        val socials = engine.session.session.socialManager
        socialsPanel.refresh()
        // The label shows close when no network is checked and share otherwise.
        if (socials.checkedMask() == 0) {
            shareButton.setText(R.string.dialog_tour_place_close)
        } else {
            shareButton.setText(R.string.dialog_tour_place_share)
        }
    }

    override fun onDone() {
        val parent = parentFragment as TourTableFragment
        val fragManager = parent.childFragmentManager
        val fragTransaction = fragManager.beginTransaction()
        fragTransaction.setCustomAnimations(R.anim.dlg_expand_from_center, R.anim.dlg_collapse_to_center)
        fragTransaction.remove(this)
        fragTransaction.commit()
        // Leaves the table after the dialog's removal is committed.
        parent.table.leaveTable()
    }
}
