/*
 * Callback that passes its ShareScreenDialog to the static ShareScreenDialog.onShareClicked.
 */
package com.fenbeza.fragments.dialogs

import com.fenbeza.ui.ShareScreenDialog

class ShareScreenFragmentInit2(private val receiver: ShareScreenDialog) : () -> Unit {
	override fun invoke() {
		ShareScreenDialog.onShareClicked(receiver)
	}
}
