/*
 * Runs a dialog that confirms registration into a spin schedule, switching one root view between a
 * content panel, a loading panel and a done panel. The arguments bundle sets the header, text,
 * button labels and button actions through applyConfig, and later results go through the same
 * method with fresh bundles. Confirming swaps content for loading and runs ActionRunnable2, whose
 * result comes back to handleResult. handleResult then shows the done panel with the answer text
 * or returns to content with an error setup. The companion holds the argument keys and static
 * accessors that let outside helpers reach private views and state.
 */
package com.fenbeza.fragments.dialogs

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.support.v4.view.ViewCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.fenbeza.ui.find
import com.fenbeza.ui.onClick
import com.fenbeza.ui.EngineFragment
import com.fenbeza.ui.DoneListener
import com.fenbeza.ui.RegisterInSpinArgs
import com.fenbeza.ui.HeaderLabelMapper
import com.fenbeza.ui.TitleTextConsumer
import com.fenbeza.ui.ScheduleConsumer
import com.fenbeza.ui.RightButtonVisibilityConsumer
import com.fenbeza.ui.LeftButtonTextConsumer
import com.fenbeza.ui.RightButtonTextConsumer
import com.fenbeza.ui.LeftLabelMapper
import com.fenbeza.ui.InfoTextConsumer
import com.fenbeza.ui.RightLabelMapper
import com.fenbeza.ui.AnswerTextConsumer
import com.fenbeza.ui.LeftButtonClickBinder
import com.fenbeza.ui.RightButtonClickBinder
import com.fenbeza.ui.ActionRunnable2
import com.fenbeza.ui.ScheduleSelectRunnable
import com.fenbeza.ui.ShowAnswerRunnable
import com.fenbeza.ui.ClearSnackbarRunnable
import com.fenbeza.ui.TwistResultCallback
import com.fenbeza.ui.ViewSwitcher2
import com.fenbeza.ui.SpinTabFragment
import com.fenbeza.ui.TimedMessage
import com.fenbeza.ui.LobbyBaseFragment
import com.fenbeza.ui.ScreenEngine
import com.fenbeza.ui.CompanionMarker
import com.fenbeza.platform.R
import java.util.ArrayList

class RegisterInSpinDialogFragment: EngineFragment(), DoneListener {

	// Invoked once the fragment is detached
	val onDetachActions: MutableList<() -> Unit> = ArrayList()

	private lateinit var root: View

	lateinit var contentRoot: View
	private lateinit var loadingContainer: View
	private lateinit var doneContainer: View

	private lateinit var successText: TextView
	private lateinit var dialogHeader: TextView
	private lateinit var dialogInfo: TextView

	private lateinit var rightButton: Button
	private lateinit var leftButton: Button

	/**
	 * Starts at 0 and is read and written only through getPendingId and setPendingId in the
	 * companion; no member of this class uses it directly.
	 */
	private var pendingId = 0L
	private var notifyOnSuccess = false

	/**
	 * Each index equals its constant's ordinal (0, 1, 2), and the click handlers turn a stored int
	 * back into a constant with values()[index], so reordering the constants changes which action
	 * an int selects.
	 */
	enum class DialogAction(@JvmField val index: Int) {
		CLOSE(0), OPEN_PORTAL(1), CONFIRM(2)
	}

	override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
		root = inflater.inflate(R.layout.dialog_spin_registration, group, false)
		// Tapping the root dismisses the dialog the same way as back.
		root.onClick { onBackPressed() }

		contentRoot = root.find(R.id.dialog_spin_reg_content)
		loadingContainer = root.find(R.id.dialog_spin_loading_layout)
		doneContainer = root.find(R.id.dialog_spin_done_layout)

		successText = root.find<TextView>(R.id.dialog_spin_success_text)

		dialogHeader = root.find<TextView>(R.id.dialog_spin_reg_header)

		dialogInfo = root.find<TextView>(R.id.dialog_spin_reg_description)

		rightButton = root.find<Button>(R.id.dialog_spin_reg_right_btn)

		leftButton = root.find<Button>(R.id.dialog_spin_reg_left_btn)

		// keyRegistration holds the same string as keyShowRightButton, so one boolean argument
		// both shows the right button through applyConfig and makes a successful result send the
		// wait-change broadcast; with no arguments it is false.
		notifyOnSuccess = arguments?.getBoolean(keyRegistration) ?: false
		applyConfig(RegisterInSpinArgs(arguments))
		return root
	}

	override fun onResume() {
		super.onResume()
		// onPause clears the background, so every resume after a pause finds it null and posts
		// ClearSnackbarRunnable 300 ms later; a root that still has a background skips the post.
		if (root.background == null) {
			root.postDelayed(ClearSnackbarRunnable(this), 300)
		}
	}

	override fun onPause() {
		super.onPause()
		ViewCompat.setBackground(root, null as Drawable?)
	}

	fun onBackPressed() {
		// A fragment that is not visible is left in place; otherwise it is removed with the centre
		// expand and collapse animations.
		if (isVisible) {
			fragmentManager!!
					.beginTransaction()
					.setCustomAnimations(R.anim.dlg_expand_from_center,
							R.anim.dlg_collapse_to_center)
					.remove(this)
					.commit()
		}
	}

	override fun needsEngineListener() = true

	override fun onDetach() {
		super.onDetach()
		for (action in onDetachActions) {
			action()
		}
	}

	fun handleResult(result: TimedMessage) {
		val tmsg = result.text
		// Only a duration of exactly -2 shows the right button in the error setup below.
		val notify = result.duration == -2L
		// Success path: the balance broadcast is always sent, and the answer text is applied
		// before the loading panel gives way to the done panel.
		if (result.hasDuration()) {
			val manager = engine.broadcastManager
			manager.sendBroadcast(Intent("bal_ch"))
			if (notifyOnSuccess) {
				manager.sendBroadcast(Intent(SpinTabFragment.waitChangeKey))
			}
			val bundle = Bundle()
			bundle.putString(keyAnswerDone, tmsg)
			applyConfig(RegisterInSpinArgs(bundle))
			ViewSwitcher2
					.create(root, loadingContainer, doneContainer)
					.setEndAction(ShowAnswerRunnable(this, result))
					.switchViews()
		} else {
			// While hidden, no view changes: a TwistResultCallback holding this result is attached
			// to the mailbox, the mailbox is refreshed, and the method returns.
			if (!isVisible) {
				val global = engine.session.mailbox
				global.listeners.attach(TwistResultCallback(this, result))
				global.refresh(LobbyBaseFragment.isLobbySwitchOn())
				return
			}
			// Header and button labels are stored as string resource ids; left closes and right
			// opens the portal, whose label here and path in handleAction both depend on
			// isLobbySwitchOn.
			val bundle = Bundle()
			bundle.putInt(keyHeader, R.string.spin_dialog_header_error)
			bundle.putString(keyInfo, tmsg)
			bundle.putInt(keyLeftButton, R.string.spin_dialog_btn_close)
			bundle.putInt(keyRightButton,
					if (LobbyBaseFragment.isLobbySwitchOn()) R.string.error_dialog_get_chips_btn else R.string.spin_dialog_btn_deposit)
			bundle.putInt(keyLeftAction, DialogAction.CLOSE.index)
			bundle.putInt(keyRightAction, DialogAction.OPEN_PORTAL.index)
			bundle.putBoolean(keyShowRightButton, notify)
			applyConfig(RegisterInSpinArgs(bundle))
			ViewSwitcher2.create(root, loadingContainer, contentRoot).switchViews()
		}
	}

	fun handleAction(action: DialogAction) {
		when (action) {
			DialogAction.CLOSE -> onBackPressed()
			// Covers content with the loading panel and runs ActionRunnable2 once the switch ends;
			// its result reaches handleResult through RegisterInSpinDialogFragmentCallAction1.
			DialogAction.CONFIRM -> ViewSwitcher2
					.create(root, contentRoot, loadingContainer)
					.setEndAction(ActionRunnable2(this))
					.switchViews()
			DialogAction.OPEN_PORTAL -> ScreenEngine.openPath(engine, if (LobbyBaseFragment.isLobbySwitchOn())
				"cashier/pm"
			else
				"cashier/deposit")
		}
	}

	/**
	 * Each value is applied only when present, so a partial bundle changes just its own views; the
	 * success path passes only answerDone and keeps the header and buttons. Header and button
	 * labels pass through a mapper before their consumer.
	 */
	private fun applyConfig(args: RegisterInSpinArgs) {
		args.header.map(HeaderLabelMapper<Any, Any>(this)).ifPresent(TitleTextConsumer<Any>(this))
		args.info.ifPresent(InfoTextConsumer<Any>(this))
		args.leftButtonText.map(LeftLabelMapper<Any, Any>(this)).ifPresent(LeftButtonTextConsumer<Any>(this))
		args.rightButtonText.map(RightLabelMapper<Any, Any>(this)).ifPresent(RightButtonTextConsumer<Any>(this))
		args.leftButtonAction.ifPresent(LeftButtonClickBinder<Any>(this))
		args.rightButtonAction.ifPresent(RightButtonClickBinder<Any>(this))
		args.answerDone.ifPresent(AnswerTextConsumer<Any>(this))
		args.scheduleId.ifPresent(ScheduleConsumer<Any>(this))
		args.showRightButton.ifPresent(RightButtonVisibilityConsumer<Any>(this))
	}

	/**
	 * Returns false when no known tournament has this schedule id.
	 */
	private fun isScheduleRegistered(scheduleId: Long): Boolean {
		// The first tour whose primaryId equals scheduleId decides; if that tour is unregistered
		// the result is false as well.
		val schedule = engine.session.session.tours
				.firstOrNull { it.id.primaryId == scheduleId }
		return schedule?.isRegistered ?: false
	}

	/**
	 * A schedule the player is already registered for is not confirmed a second time.
	 */
	private fun showRegistered(registered: Boolean) {
		rightButton.isEnabled = !registered
	}

	private fun scheduleDelayedCheck(scheduleId: Long) {
		// Posted on the engine environment rather than on root, after 2000 ms, with this fragment
		// and the id.
		engine.environment.postDelayed(ScheduleSelectRunnable(this, scheduleId),
				2000)
	}

	companion object : CompanionMarker(0) {
		/**
		 * The keys are mutable vars; keyRegistration copies keyShowRightButton's value once, when
		 * the companion is initialised, so a later change to one does not reach the other.
		 */
		var keyHeader = "key.header"
		var keyInfo = "key.info"
		var keyLeftButton = "key.left.button"
		var keyRightButton = "key.right.button"
		var keyLeftAction = "key.left.action"
		var keyRightAction = "key.right.action"
		var keyScheduleId = "key.schedule.id"
		var keyAnswerDone = "key.answer.done"
		var keyShowRightButton = "key.show.right.button"
		// Set by the spin tab: its dialog shows the confirm (right) button, and a successful
		// registration tells the tab to refresh.
		var keyRegistration = keyShowRightButton

		@JvmStatic fun getHeaderKey() = keyHeader
		@JvmStatic fun getInfoKey() = keyInfo
		@JvmStatic fun getLeftButtonKey() = keyLeftButton
		@JvmStatic fun getRightButtonKey() = keyRightButton
		@JvmStatic fun getLeftActionKey() = keyLeftAction
		@JvmStatic fun getRightActionKey() = keyRightAction
		@JvmStatic fun getScheduleIdKey() = keyScheduleId
		@JvmStatic fun getAnswerDoneKey() = keyAnswerDone
		@JvmStatic fun getShowRightButtonKey() = keyShowRightButton

		@JvmStatic fun getRoot(f: RegisterInSpinDialogFragment) = f.root
		@JvmStatic fun getSuccessText(f: RegisterInSpinDialogFragment) = f.successText
		@JvmStatic fun getDialogHeader(f: RegisterInSpinDialogFragment) = f.dialogHeader
		@JvmStatic fun getDialogInfo(f: RegisterInSpinDialogFragment) = f.dialogInfo
		@JvmStatic fun getLeftButton(f: RegisterInSpinDialogFragment) = f.leftButton
		@JvmStatic fun getRightButton(f: RegisterInSpinDialogFragment) = f.rightButton
		@JvmStatic fun getPendingId(f: RegisterInSpinDialogFragment) = f.pendingId
		@JvmStatic fun setPendingId(f: RegisterInSpinDialogFragment, id: Long) { f.pendingId = id }
		@JvmStatic fun isAnswered(f: RegisterInSpinDialogFragment, scheduleId: Long) = f.isScheduleRegistered(scheduleId)
		/**
		 * This handleResult takes a Boolean and only toggles the right button through
		 * showRegistered; it is separate from the TimedMessage handler.
		 */
		@JvmStatic fun handleResult(f: RegisterInSpinDialogFragment, registered: Boolean) = f.showRegistered(registered)
		@JvmStatic fun scheduleDelayedCheck(f: RegisterInSpinDialogFragment, scheduleId: Long) = f.scheduleDelayedCheck(scheduleId)
	}
}
