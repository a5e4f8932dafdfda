/*
 * Callback that calls onDone on the ShareScreenDialog it was built with.
 */
package com.fenbeza.fragments.dialogs

import com.fenbeza.ui.ShareScreenDialog

class ShareScreenFragmentInit1(private val receiver: ShareScreenDialog) : () -> Unit {
	override fun invoke() {
		receiver.onDone()
	}
}
