package com.fenbeza.fragments.dialogs

import com.fenbeza.common.ActionRunnable
import com.fenbeza.ui.TimedMessage

class RegisterInSpinDialogFragmentCallAction1(private val owner: ActionRunnable) :
		(TimedMessage) -> Unit {
	/**
	 * Passes the request result to handleResult on the fragment held by ActionRunnable.
	 */
	override fun invoke(result: TimedMessage) {
		owner.fragment.handleResult(result)
	}
}
