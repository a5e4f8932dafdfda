/*
 * Receives the TimedMessage that follows ActionRunnable2 and forwards it to that runnable's
 * fragment's handleResult.
 */
package com.fenbeza.fragments.dialogs

import com.fenbeza.ui.ActionRunnable2
import com.fenbeza.ui.TimedMessage

class RegisterInSpinDialogFragmentCallAction1(private val owner: ActionRunnable2) :
		(TimedMessage) -> Unit {
	override fun invoke(result: TimedMessage) {
		owner.fragment.handleResult(result)
	}
}
