/*
 * Extends the table screen for tournament play with a break timer and label, the tournament name,
 * a tournament menu and child dialogs for results and rematch sharing. onAttach resolves the
 * tournament and PlayerSession, onCreateView wires the break views, and onResume replays the
 * current seat state into the UI. TourTableCallbacks, created in createTableCallback, reaches the
 * fragment through the companion's static helpers. Both child dialogs use the tag table.dialog and
 * replace each other in table_frags_root, and onDone inspects that tag to decide whether to leave,
 * restore or defer to TableFragment.
 */
package com.fenbeza.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenbeza.fragments.social.SocialsAuthFragment
import com.fenbeza.platform.R
import com.fenbeza.view.table.BreakTimerView

open class TourTableFragment : TableFragment() {
    companion object {
        private const val TAG = "mopo-frag.table_tour"

        // Called by the table callbacks with the fragment they serve.
        @JvmStatic fun refreshTourState(fragment: TourTableFragment) = fragment.updateTourState()
        @JvmStatic fun showTourResult(fragment: TourTableFragment) = fragment.onLocationChanged()
        @JvmStatic fun clearBreakTimer(fragment: TourTableFragment) = fragment.hideBreakTimer()
        @JvmStatic fun showRebuyFailure(fragment: TourTableFragment) = fragment.showRebuyFailure()
        @JvmStatic fun showBreakTimer(fragment: TourTableFragment, endTime: Long) = fragment.onBreakScheduled(endTime)
    }

    protected lateinit var tournament:Tournament2
    lateinit var tourBreakTimer:BreakTimerView
    lateinit var tourTable:PlayerSession
    private lateinit var tourBreakTimeLabel:TextView

	override fun onCreateView(inflater:LayoutInflater, container:ViewGroup?, savedInstanceState:Bundle?):View? {
		val superResult = super.onCreateView(inflater, container, savedInstanceState)

		// superResult!! assumes TableFragment returns a view; the break label and timer found here
		// are toggled later by startBreakTimer and hideBreakTimer.
		tourBreakTimeLabel = findView(superResult!!, R.id.tour_break_label) as TextView
		tourBreakTimer = findView(superResult, R.id.tour_break_timer) as BreakTimerView

		if (isCompact) {
			val icon = superResult.context.asResourceHolder().getDrawable(R.drawable.mark_t)
			setIcon(icon)
		}

		val name = findView(superResult, R.id.tour_name) as TextView
		name.visibility = View.VISIBLE
		name.text = tournament.getName()

		tourBreakTimer.setCallback(TourTableTimerCallback(this))

		return superResult
	}

	override fun onAttach(activity:Activity) {
		super.onAttach(activity)
		// Needs a PlayerSession and a tournament matching the table id. Later code assumes both are
		// set.
		tournament = engine.getJoinedTournament(table.id.withoutSecondary())
		tourTable = table as PlayerSession
	}

	override fun onResume() {
		super.onResume()
		// Seat state 4 opens the share dialog without animation, 5 or 7 the result dialog without
		// blur, and 3 the waiting text; the break state is refreshed afterwards in every case.
		if (tourTable.getSeatState() == 4)
			showRematchDialog(false)
		if (tourTable.getSeatState() == 5)
			showResultFragment(false)
		else if (tourTable.getSeatState() == 7)
			showResultFragment(false)
		if (tourTable.getSeatState() == 3)
			tableView.showWaitingText(tourTable.getLocation().getText())
		updateTourState()
	}

	fun onBreakScheduled(endTime:Long) {
		// A break whose end time has already passed is ignored, so no timer starts.
		if (System.currentTimeMillis() < endTime)
			startBreakTimer(endTime)
	}

	fun onLocationChanged() {
		// Seat state 3 takes priority. Otherwise a SeatNotice location opens the share dialog with
		// animation, and any other location opens the result fragment with blur.
		if (table.getSeatState() == 3) {
			tableView.showWaitingText(tourTable.getLocation().getText())
		} else if (tourTable.getLocation() is SeatNotice) {
			showRematchDialog(true)
		} else {
			showResultFragment(true)
		}
	}

	fun showRebuyFailure() {
		// A null error does nothing; a shown error is cleared so later calls do not show it again.
		val rfi = tourTable.lastError
		if (rfi != null) {
			showError(rfi.message, rfi.isShowDepositButton())
			tourTable.clearLastError()
		}
	}

	protected open fun hideBreakViews() {
		tourBreakTimeLabel.visibility = View.GONE
		tourBreakTimer.visibility = View.GONE
	}

	override fun createTableCallback():TableEventListener {
		return TourTableCallbacks(this)
	}

	/**
	 * With an active session, the timer is started and then hidden again if its end has passed.
	 * For example, an end time of 1000 at a current time of 1500 shows the timer and then hides
	 * it. Unlike showRebuyFailure, lastError is shown here but not cleared.
	 */
	fun updateTourState() {
		if (tourTable.isSessionActive()) {
			val endTime = tourTable.getSessionInfo().getEndTime()
			startBreakTimer(endTime)
			updateSmallChat()

			if (System.currentTimeMillis() > endTime) {
				hideBreakTimer()
			}

			val tableError = tourTable.lastError
			if (tableError != null) {
				showError(tableError.message, tableError.isShowDepositButton())
			}
		} else {
			onTourNotReady()
		}
	}

	protected open fun updateSmallChat() {
		// for subclasses
	}

	protected open fun onTourNotReady() {
		// for subclasses
	}

	protected open fun shouldShowBreakViews() = true

	/**
	 * The waiting text is hidden even when a subclass suppresses the break views, and the timer
	 * always receives the end time.
	 */
	private fun startBreakTimer(endTime:Long) {
		tableView.hideWaitingText()

		if (shouldShowBreakViews()) {
			tourBreakTimeLabel.visibility = View.VISIBLE
			tourBreakTimer.visibility = View.VISIBLE
		}
		tourBreakTimer.setEndTime(endTime)
	}

	fun hideBreakTimer() {
		// When a subclass returns false, view visibility is left to it, but the timer's end time
		// is still cleared.
		if (shouldShowBreakViews()) {
			tourBreakTimeLabel.visibility = View.GONE
			tourBreakTimer.visibility = View.GONE
		}
		tourBreakTimer.clearEndTime()
	}

	override fun createMenuFragment(transparent:Boolean):TableMenuFragment {
		val frag = TourTableMenuFragment()
		frag.arguments = Bundle()
		// The menu gets fresh arguments holding size -1 and the transparent flag through
		// ScreenBundles.
		ScreenBundles.putSize(frag.arguments!!, -1, transparent)
		return frag
	}

	/**
	 * Replaces whatever dialog sits in table_frags_root under the shared tag, with no animation.
	 * The blur flag goes under key "a", which the result fragment reads as ARG_BLUR_BG.
	 */
	private fun showResultFragment(blur:Boolean) {
		val isSmall = isCompact
		val resultFragment = TourResultWithRematchFragment()
		val resultArgs = Bundle()
		ScreenBundles.putSize(resultArgs, -1, isSmall)
		resultArgs.putBoolean("a", blur)
		resultFragment.arguments = resultArgs
		childFragmentManager.beginTransaction()
				.setCustomAnimations(0, 0)
				.replace(R.id.table_frags_root, resultFragment, "table.dialog")
				.commit()
	}

	private fun showRematchDialog(blur:Boolean) {
		// Returns early when a share dialog is already shown, so repeated state updates do not
		// replace it or replay its animation.
		val theDialog = childFragmentManager.findFragmentByTag("table.dialog")
		if (theDialog != null && theDialog is ShareTourPlaceFragment)
			return
		val location = tourTable.getLocation()
		// True only for a hidden SeatNotice; any other location passes false.
		val hideDeposit = if (location is SeatNotice) location.isHidden() else false

		val isSmall = isCompact
		val shareFragment = ShareTourPlaceFragment()
		val shareArgs = Bundle()
		ScreenBundles.putSize(shareArgs, -1, isSmall)
		shareArgs.putBoolean(ShareTourPlaceFragment.argKey, hideDeposit)
		shareFragment.arguments = shareArgs
		childFragmentManager.beginTransaction()
				.setCustomAnimations(if (blur) R.anim.dlg_expand_from_center else 0,
						if (blur) R.anim.dlg_collapse_to_center else 0)
				.replace(R.id.table_frags_root, shareFragment, "table.dialog")
				.commit()
	}

	/**
	 * Checks run in order. An open social_auth fragment over a share dialog is closed and its
	 * network status is passed to the socials panel. Seat state 8 restores the current switcher.
	 * An open share dialog, or seat state 0 while not playing, leaves the table. Everything else
	 * goes to TableFragment.onDone.
	 */
	override fun onDone() {
		val socialAuthFrag = childFragmentManager.findFragmentByTag("social_auth") as SocialsAuthFragment?
		if (socialAuthFrag != null) {
			val dialog = childFragmentManager.findFragmentByTag("table.dialog")
			if (dialog is ShareTourPlaceFragment) {
				socialAuthFrag.close()
				val status = socialAuthFrag.network
				dialog.socialsPanel.showSocialStatus(status)
			} else {
				super.onDone()
			}
		} else {
			if (table.getSeatState() == 8) {
				engine.switcherHolder.get().restoreCurrent()
			} else {
				val evenDialog = childFragmentManager.findFragmentByTag("table.dialog")
				if (evenDialog != null && evenDialog is ShareTourPlaceFragment) {
					table.leaveTable()
				} else if (table.getSeatState() == 0 && !table.isPlaying()) {
					table.leaveTable()
				} else {
					super.onDone()
				}
			}
		}
	}
}
