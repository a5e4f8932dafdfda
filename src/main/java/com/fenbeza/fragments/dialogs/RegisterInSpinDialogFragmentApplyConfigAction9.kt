/*
 * Right button click handler: the stored int picks a DialogAction by ordinal, for example 1 gives
 * OPEN_PORTAL, and passes it to the binder's fragment's handleAction.
 */
package com.fenbeza.fragments.dialogs

import com.fenbeza.ui.RightButtonClickBinder

class RegisterInSpinDialogFragmentApplyConfigAction9(private val fragmentOwner: RightButtonClickBinder<*>,
													 private val action: Int?) :
		() -> Unit {
	override fun invoke() {
		val fragment = fragmentOwner.fragment
		val actions = RegisterInSpinDialogFragment.DialogAction.values()
		fragment.handleAction(actions[action!!])
	}
}
