/*
 * Shows a tournament result screen inside a TourTableFragment. When the table location is a
 * TimedAlert and the seat state is 5, it adds a rematch panel; in every other case it adds a "not
 * available" panel with a close button and an optional deposit button. onAttach reads the
 * PlayerSession from the parent and the blur and compact flags from the arguments. onCreateView
 * fills the header and either builds the panel at once or after an 800 ms post. The table listener
 * is attached only between onResume and onPause. setupRematchView must create the two action
 * switchers before addMyActionsView, addOppoActionsView or showMyActionsProgress run.
 */
package com.fenbeza.ui

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v4.view.ViewCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewSwitcher
import com.fenbeza.fragments.table.OpenPmCashierAction
import com.fenbeza.platform.R
import com.fenbeza.view.table.AvatarView
import com.fenbeza.views.MopoProgressBar
import java.lang.ref.WeakReference

class TourResultWithRematchFragment : EngineFragment(), DoneListener {
	companion object {
		/**
		 * Bundle key for the blur flag; TourTableFragment.showResultFragment writes the same
		 * literal key.
		 */
		private const val ARG_BLUR_BG = "a"
	}

	/**
	 * Taken from the parent in onAttach, so this fragment must be a child of a TourTableFragment;
	 * otherwise the cast throws.
	 */
	lateinit var table:PlayerSession
		private set
	private lateinit var rootView:View
	private lateinit var embeddedRootLayout:ViewGroup
	private var blurBackground:Boolean = false
	private lateinit var myActionsContainer:ViewSwitcher
	private lateinit var oppoActionsContainer:ViewSwitcher
	/**
	 * Holds whichever panel is currently added to embeddedRootLayout; setupCanceledDialog removes
	 * it before adding its own.
	 */
	private var canceledLayout:ViewGroup? = null
	/**
	 * Set at the end of setupRematchView whichever panel was built; stays false while the delayed
	 * post is pending or if the view was destroyed first.
	 */
	var rematchShown = false
		private set
	/**
	 * Set in onDestroyView and cleared in onCreateView, so a recreated view gets its panel built
	 * again.
	 */
	private var viewDestroyed = false
	private var scaledLayout = false

	/**
	 * A single instance for the fragment's life, so removeListener in onPause matches addListener
	 * in onResume.
	 */
	private val tableListener = TourTableListener(this)

	override fun onAttach(activity:Activity) {
		super.onAttach(activity)
		table = (parentFragment as TourTableFragment).table as PlayerSession
		// arguments!! throws if no Bundle was supplied; showResultFragment always sets one.
		blurBackground = arguments!!.getBoolean(ARG_BLUR_BG)
		scaledLayout = ScreenBundles.isGridCompact(arguments!!)
	}

	override fun onCreateView(inflater:LayoutInflater, container:ViewGroup?, savedInstanceState:Bundle?):View? {
		val layoutRes = if (scaledLayout)
			R.layout.dialog_tour_result_scaled
		else
			R.layout.dialog_tour_result
		rootView = inflater.inflate(layoutRes, container, false)
		viewDestroyed = false

		(findView(rootView, R.id.dialog_tour_result_header) as TextView).text = table.getEntityList().getName()
		(findView(rootView, R.id.dialog_tour_result_text) as TextView).text = table.getLocation().getText()
		embeddedRootLayout = findView(rootView, R.id.dialog_tour_result_layout) as ViewGroup

		// With blur on API 16 or later, the panel is built 800 ms later through a weakly held
		// runnable; otherwise it is built immediately.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN && blurBackground)
			engine.environment.postDelayed(TourRefreshRunnable(this), 800)
		else
			setupRematchView()

		return rootView
	}

	/**
	 * Holds the fragment weakly, so a pending post does not keep it reachable; if it was
	 * collected, run does nothing.
	 */
	class TourRefreshRunnable(frag: TourResultWithRematchFragment): Runnable {
		private val weakRef = WeakReference(frag)

		override fun run() {
			weakRef.get()?.setupRematchView()
		}
	}

	override fun onResume() {
		super.onResume()
		// Reapplied on each resume: FadeDrawable when blurring, otherwise black at alpha 255*3/10
		// = 76 in integer math, about 30%.
		ViewCompat.setBackground(rootView, if (blurBackground)
			FadeDrawable()
		else
			ColorDrawable(Color.argb(255 * 3 / 10, 0, 0, 0)))
		table.addListener(tableListener)
	}

	override fun onPause() {
		super.onPause()
		table.removeListener(tableListener)
	}

	override fun onDestroyView() {
		super.onDestroyView()
		viewDestroyed = true
	}

	fun setupRematchView() {
		// may run from a delayed post after the view is gone
		if (viewDestroyed)
			return

		// The rematch panel needs both a TimedAlert location and seat state 5; every other
		// combination goes to setupCanceledDialog.
		if (table.getLocation() is TimedAlert) {
			if (table.getSeatState() == 5) {
				val alert = table.getLocation() as TimedAlert
				val inflater = LayoutInflater.from(context)

				// This one ActionStatus feeds both switchers and is mutated by the yes/no click
				// handlers in getMyActionsView.
				val rematchData: ActionStatus = table.getLoginState()

				canceledLayout = inflater.inflate(R.layout.rematch_active, embeddedRootLayout, false) as ViewGroup
				setAvatar(findView(canceledLayout!!, R.id.rematch_left_avatar) as ImageView, AvatarView.getAvatarResource(engine.session.account.avatarId))
				setAvatar(findView(canceledLayout!!, R.id.rematch_right_avatar) as ImageView, AvatarView.getAvatarResource(alert.getPort()))
				(findView(canceledLayout!!, R.id.rematch_right_desc) as TextView).visibility = if (rematchData.visible) View.INVISIBLE else View.VISIBLE

				// Each switcher starts with exactly one child here; addMyActionsView and
				// addOppoActionsView branch on that child count.
				myActionsContainer = findView(canceledLayout!!, R.id.rematch_my_actions_container) as ViewSwitcher
				myActionsContainer.addView(getMyActionsView(rematchData, inflater, myActionsContainer))
				oppoActionsContainer = findView(canceledLayout!!, R.id.rematch_oppo_actions) as ViewSwitcher
				oppoActionsContainer.addView(createOppoActionsView(rematchData, inflater, oppoActionsContainer))

				(findView(canceledLayout!!, R.id.rematch_left_name) as TextView).text = alert.getHost()
				(findView(canceledLayout!!, R.id.rematch_your_money) as TextView).text = alert.getPath()
				(findView(canceledLayout!!, R.id.rematch_right_name) as TextView).text = alert.getToken()

				// The countdown is attached only when the expiry is still in the future; an
				// expired alert leaves the timer view without a background.
				if (alert.getExpiresAt() > System.currentTimeMillis()) {
					val countdownDrawable = CountdownDrawable2(resources)
					ViewCompat.setBackground(findView(canceledLayout!!, R.id.rematch_timer), countdownDrawable)
					countdownDrawable.setEndTime(alert.getExpiresAt())
				}

				embeddedRootLayout.addView(canceledLayout)
			} else {
				setupCanceledDialog()
			}
		} else {
			setupCanceledDialog()
		}
		rematchShown = true
	}

	fun setupCanceledDialog() {
		// Removing the previous panel first keeps a single panel in embeddedRootLayout when this
		// follows setupRematchView or runs twice.
		if (canceledLayout != null)
			embeddedRootLayout.removeView(canceledLayout)
		canceledLayout = null
		val inflater = LayoutInflater.from(context)
		canceledLayout = inflater.inflate(R.layout.rematch_not_avail, embeddedRootLayout, false) as ViewGroup

		onClick(findView(canceledLayout!!, R.id.rematch_close)) {
			table.leaveTable()
		}

		val dep = table.getLocation()
		// The deposit button shows only for a locked LockedNotice. In a free game it leads to the
		// play-chip cashier; otherwise it opens rebuy after leaving.
		if (dep is LockedNotice && dep.isLocked()) {
			val depositButton = findView(canceledLayout!!, R.id.rematch_deposit) as Button
			if (table.isFreeGame()) {
				depositButton.text = resources.getString(R.string.error_dialog_get_chips_btn)
				onClick(depositButton) {
					table.leaveTable()
					OpenPmCashierAction(this).invoke()
				}
			} else {
				onClick(depositButton) {
					table.leaveTable()
					table.showRebuy()
				}
			}
			// The deposit button is made visible only in this branch; otherwise it stays as
			// inflated.
			depositButton.visibility = View.VISIBLE
		}

		val text = findView(canceledLayout!!, R.id.rematch_message) as TextView
		text.text = table.getFailureReason()

		embeddedRootLayout.addView(canceledLayout)
	}

	private fun getMyActionsView(actionsState:ActionStatus, inflater:LayoutInflater, parent:ViewGroup):View {
		// available and selected gives the yes layout, available and not selected gives the no
		// layout, and not available gives rematch_my_actions. Only that last layout gets click
		// handlers below.
		val myActionsLayout = if (actionsState.available) {
			if (actionsState.selected)
				R.layout.rematch_actions_yes
			else
				R.layout.rematch_actions_no
		} else {
			R.layout.rematch_my_actions
		}
		val result = inflater.inflate(myActionsLayout, parent, false)

		if (!actionsState.available) {
			// Yes records the choice, then accepts the rematch when hasSeat is set, or opens rebuy
			// otherwise.
			onClick(findView(result, R.id.rematch_yes)) {
				actionsState.selected = true
				if (actionsState.hasSeat)
					table.acceptRematch()
				else
					table.showRebuy()
			}
			// No hides the whole current panel before rejecting.
			onClick(findView(result, R.id.rematch_no)) {
				canceledLayout?.visibility = View.GONE
				actionsState.selected = false
				table.rejectRematch()
			}
		}

		return result
	}

	/**
	 * Keeps the switcher at two children at most. With two children the oldest is dropped, then
	 * the new view is added and the switcher flips to the next child.
	 */
	fun addMyActionsView(actionsState:ActionStatus, inflater:LayoutInflater) {
		val view = getMyActionsView(actionsState, inflater, myActionsContainer)

		if (myActionsContainer.childCount == 2)
			myActionsContainer.removeViewAt(0)
		myActionsContainer.addView(view)
		myActionsContainer.showNext()
	}

	/**
	 * Only the first update is displayed: the view is added and shown only while the switcher
	 * still holds its single initial child, and later calls build the view and discard it.
	 */
	fun addOppoActionsView(actionsState:ActionStatus, inflater:LayoutInflater) {
		val view = createOppoActionsView(actionsState, inflater, oppoActionsContainer)

		if (oppoActionsContainer.childCount == 1) {
			oppoActionsContainer.addView(view)
			oppoActionsContainer.showNext()
		}
	}

	private fun createOppoActionsView(actionsState:ActionStatus, inflater:LayoutInflater, parent:ViewGroup):View {
		val theLayout = if (actionsState.visible) {
			if (actionsState.enabled)
				R.layout.rematch_actions_yes
			else
				R.layout.rematch_actions_no
		} else {
			R.layout.rematch_oppo_actions
		}

		return inflater.inflate(theLayout, parent, false)
	}

	/**
	 * Drops the oldest child unless only one remains, adds a full-size progress bar and flips to
	 * it, then calls hideTableActions after 300 ms through a weak reference.
	 */
	fun showMyActionsProgress(show:Boolean) {
		val progress = MopoProgressBar(context, null)
		progress.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

		if (myActionsContainer.childCount != 1)
			myActionsContainer.removeViewAt(0)
		myActionsContainer.addView(progress)
		myActionsContainer.showNext()

		engine.environment.postDelayed(TourToggleRunnable(this, show), 300)
	}

	class TourToggleRunnable(tourFragment: TourResultWithRematchFragment, val show: Boolean): Runnable {
		private val weakRef = WeakReference(tourFragment)
		override fun run() {
			weakRef.get()?.hideTableActions()
		}
	}
	/**
	 * Sets seat state 8, which TourTableFragment.onDone handles by restoring the current switcher
	 * instead of leaving.
	 */
	fun hideTableActions() {
		table.setSeatState(8)
	}

	/**
	 * Done from this dialog always leaves the table.
	 */
	override fun onDone() {
		table.leaveTable()
	}
}
