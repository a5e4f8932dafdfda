/*
 * Left button click handler: the stored int picks a DialogAction by ordinal, for example 0 gives
 * CLOSE, and passes it to the binder's fragment's handleAction.
 */
package com.fenbeza.fragments.dialogs

import com.fenbeza.ui.LeftButtonClickBinder

class RegisterInSpinDialogFragmentApplyConfigAction8(private val fragmentOwner: LeftButtonClickBinder<*>,
													 private val action: Int?) :
		() -> Unit {
	override fun invoke() {
		val fragment = fragmentOwner.fragment
		val actions = RegisterInSpinDialogFragment.DialogAction.values()
		fragment.handleAction(actions[action!!])
	}
}
